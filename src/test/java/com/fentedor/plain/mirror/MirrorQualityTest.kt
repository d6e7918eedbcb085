package com.fentedor.plain.mirror

import com.fentedor.plain.data.DScreenMirrorQuality
import com.fentedor.plain.enums.ScreenMirrorMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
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

            // What the quality control's task sends a running service's pipeline.
            pipeline.quality = DScreenMirrorQuality(ScreenMirrorMode.LOW)
            pipeline.sendMessage("quality=LOW")
            awaitTrue { pipeline.height == 720 }
            assertEquals(ScreenMirrorMode.LOW, ScreenMirrorSettings.mode)
            assertEquals(332 to 720, pipeline.width to pipeline.height)
            assertEquals(2_000_000, ScreenMirrorSettings.getBitrate(332, 720, ContentKind.MOTION))

            // The restarted encoder's stream is announced again.
            service.feedConfig()
            service.feedKeyFrame(1_000)
            assertNotNull(browser.nextText("SCREEN_MIRROR_VIDEO_CODEC"))
            service.onDestroy()
            ScreenMirrorSettings.setMode(ScreenMirrorMode.HD)
        }
    }
}
