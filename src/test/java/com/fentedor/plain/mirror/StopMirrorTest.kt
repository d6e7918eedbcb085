/*
 * Checks the stop control. While a mirror streams to a signed-in browser, setting stopRequested
 * and calling AppHelpers.stopScreenMirror must stop ScreenMirrorService. Once the service is
 * destroyed, its static instance, mirroring flag and pipeline and the shared codec must all be
 * cleared, and the browser must get a stopped message.
 */
package com.fentedor.plain.mirror

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AppHelpers
import unnamed.MirrorConfig

@RunWith(RobolectricTestRunner::class)
class StopMirrorTest {
    @Test
    fun stopControlStopsTheServiceAndTellsTheBrowser() {
        TestBrowser().use { browser ->
            val app = RuntimeEnvironment.getApplication()
            val mirror = startMirror()
            val service = mirror.get()
            service.feedConfig()
            service.feedKeyFrame(1_000)
            assertNotNull(browser.nextText("SCREEN_MIRROR_VIDEO_CODEC"))

            // The stop control (ModuleProvider id 1).
            MirrorConfig.stopRequested.value = true
            AppHelpers.stopScreenMirror()
            // The shadow only records the stop, so mirror.destroy() is what runs the service's
            // teardown.
            assertEquals(ScreenMirrorService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
            mirror.destroy()

            assertNull(ScreenMirrorService.instance)
            assertFalse(service.isMirroring)
            assertNull(service.pipeline)
            assertNull(MirrorConfig.codec)
            // This message is read last, after the teardown that clears the state above.
            assertNotNull(browser.nextText("SCREEN_MIRROR_STOPPED"))
        }
    }
}
