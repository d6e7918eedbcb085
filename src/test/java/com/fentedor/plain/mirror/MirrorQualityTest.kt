package com.fentedor.plain.mirror

import com.fentedor.plain.enums.ScreenMirrorMode
import com.fentedor.plaincast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ComposeHost
import unnamed.ContentKind
import unnamed.ScreenMirrorSettings

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MirrorQualityTest {
    @Test
    fun qualityReachesTheRunningPipeline() {
        TestBrowser().use { browser ->
            val service = startMirror().get()
            val pipeline = service.pipeline!!
            // HD: the 1233×2673 screen fits 1600.
            assertEquals(738 to 1600, pipeline.width to pipeline.height)

            openMain().use { controller ->
                // Main's quality control: HD -> SMOOTH -> LOW (SwitchingLambda 15 -> TaskContinuation 28).
                val quality = controller.get().getString(R.string.video_quality)
                for (next in listOf("SMOOTH", "LOW")) {
                    clickOn(quality)
                    awaitOnMain { ComposeHost.current!!.findByText(next) != null }
                }
                awaitTrue { pipeline.height == 720 }
                assertEquals(ScreenMirrorMode.LOW, ScreenMirrorSettings.mode)
                assertEquals(332 to 720, pipeline.width to pipeline.height)
                assertEquals(2_000_000, ScreenMirrorSettings.getBitrate(332, 720, ContentKind.MOTION))

                // The restarted encoder's stream is announced again.
                service.feedConfig()
                service.feedKeyFrame(1_000)
                assertNotNull(browser.nextText("SCREEN_MIRROR_VIDEO_CODEC"))

                // The cycle wraps round to HD.
                clickOn(quality)
                awaitOnMain { ComposeHost.current!!.findByText("HD") != null }
            }
            service.onDestroy()
            ScreenMirrorSettings.setMode(ScreenMirrorMode.HD)
        }
    }
}
