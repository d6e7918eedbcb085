package com.fentedor.plain.mirror

import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowSystemClock
import unnamed.DetectionState

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PictureCodecShadow::class])
class ProtectedContentTest {
    /** Feeds a key frame a second after the last one: the detector samples at most one a second. */
    private fun ScreenMirrorService.nextSecondKeyFrame(timeUs: Long) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(1_100))
        feedKeyFrame(timeUs)
    }

    @Test
    fun blackKeyFramesWarnThenClearThenFailuresStopTheDetector() {
        TestBrowser().use { browser ->
            val service = startMirror().get()
            val detector = service.session.snapshotter!!
            service.feedConfig()
            // Black as a limited-range encoder gives it: luma 16.
            PictureCodecShadow.luma = 16
            service.nextSecondKeyFrame(1_000)
            awaitTrue { detector.frameCount == 1 }
            service.nextSecondKeyFrame(2_000)
            assertTrue(browser.nextText("MIRROR_WARNING")!!.contains("PROTECTED_CONTENT"))
            assertEquals(DetectionState.PROTECTED, detector.state)

            PictureCodecShadow.luma = 200
            service.nextSecondKeyFrame(3_000)
            assertTrue(browser.nextText("MIRROR_WARNING")!!.contains("CLEAR"))

            // Three frames that do not decode stop the detector.
            PictureCodecShadow.luma = null
            for (i in 1..3) {
                service.nextSecondKeyFrame(3_000L + i * 1_000)
                awaitTrue { detector.countDown == i }
            }
            assertTrue(detector.isStopped)
            service.onDestroy()
        }
    }
}
