/*
 * Checks that Main's video quality control drives the mirror encoder both before Start and while a
 * mirror runs. The test signs in a TestBrowser, opens Main and clicks the control once. It waits
 * until the label and the stored ScreenMirrorModeSetting both read SMOOTH, then gives capture
 * consent so ScreenMirrorService builds its pipeline at that size. A second click must resize that
 * same pipeline to the LOW size, and a third returns the label to HD.
 */
package com.fentedor.plain.mirror

import android.app.Activity
import android.content.Intent
import com.fentedor.plain.enums.ScreenMirrorMode
import com.fentedor.plaincast.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ComposeHost
import unnamed.ContentKind
import unnamed.ScreenMirrorModeSetting
import unnamed.ScreenMirrorSettings

/**
 * The qualifiers fix the display: 411 by 891 dp at xxhdpi, a factor of 3, is 1233×2673 pixels, and
 * the pipeline sizes below are scaled from that.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class MirrorQualityTest {
    /** The quality picked on Main before Start is the encoder's; picked while mirroring, it reaches the running pipeline. */
    @Test
    fun qualityReachesTheEncoderBeforeAndWhileMirroring() {
        TestBrowser().use { browser ->
            openMain().use { controller ->
                val activity = controller.get()
                // Main's quality control: HD -> SMOOTH -> LOW (SwitchingLambda 15 -> TaskContinuation 28).
                val quality = activity.getString(R.string.video_quality)
                clickOn(quality)
                // Waiting for the stored setting as well as the label keeps Start from running
                // before the new quality is written.
                awaitOnMain { ComposeHost.current!!.findByText("SMOOTH") != null && runBlocking { ScreenMirrorModeSetting.read() } == "SMOOTH" }

                val consent = startToConsent(activity)
                shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, Intent("consent-token"))
                val mirror = runStarted(ScreenMirrorService::class.java)
                // This reference is kept and read again after the second click, so the quality
                // change must resize this pipeline in place.
                val pipeline = mirror.get().pipeline!!
                // SMOOTH: the 1233×2673 screen fits 1080.
                assertEquals(498 to 1080, pipeline.width to pipeline.height)
                // The width above is 1233 × 1080 / 2673 ≈ 498.2, giving 498 with the height capped
                // at 1080.
                assertEquals(4_000_000, ScreenMirrorSettings.getBitrate(498, 1080, ContentKind.MOTION))

                clickOn(quality)
                awaitOnMain { ComposeHost.current!!.findByText("LOW") != null }
                // awaitTrue returns without failing after 20 s, so a pipeline that never reaches
                // 720 is caught by the assertions below.
                awaitTrue { pipeline.height == 720 }
                assertEquals(ScreenMirrorMode.LOW, ScreenMirrorSettings.mode)
                // The width is 1233 × 720 / 2673 ≈ 332.1, giving 332.
                assertEquals(332 to 720, pipeline.width to pipeline.height)
                assertEquals(2_000_000, ScreenMirrorSettings.getBitrate(332, 720, ContentKind.MOTION))

                // The restarted encoder's stream is announced again.
                mirror.get().feedConfig()
                // The config goes first and the key frame second, as a started encoder emits them;
                // nextText gives null after 20 s, which assertNotNull turns into a failure.
                mirror.get().feedKeyFrame(1_000)
                assertNotNull(browser.nextText("SCREEN_MIRROR_VIDEO_CODEC"))

                // The cycle wraps round to HD.
                clickOn(quality)
                awaitOnMain { ComposeHost.current!!.findByText("HD") != null }
                mirror.destroy()
            }
            // ScreenMirrorSettings.mode is process-wide, so it is set back to HD once Main has
            // closed.
            ScreenMirrorSettings.setMode(ScreenMirrorMode.HD)
        }
    }
}
