/*
 * Checks remote touch control end to end. The accessibility service is enabled in secure settings
 * and connected by hand, which moves the shared accessibility state from NotBound to FullyBound.
 * The Touch control switch in Settings then sets AccessGate to true. With a mirror streaming to a
 * signed-in browser, a SWIPE must become one dispatched gesture and BACK one global action. Once
 * the switch is off, a TAP must add no gesture.
 */
package com.fentedor.plain.mirror

import android.accessibilityservice.AccessibilityService
import android.graphics.PathMeasure
import android.provider.Settings
import com.fentedor.plain.services.PlainAccessibilityService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AccessGate
import unnamed.MirrorConfig
import unnamed.ServiceState
import unnamed.PermissionStates

@RunWith(RobolectricTestRunner::class)
class RemoteControlTest {
    @Test
    fun touchesBecomeGesturesAndGlobalActions() {
        TestBrowser().use { browser ->
            val app = RuntimeEnvironment.getApplication()
            openMain()
            // The accessibility state is read only after refresh, here and again once the service
            // is connected.
            MirrorConfig.refresh()
            assertEquals(ServiceState.NotBound, PermissionStates.accessibilityService.value)

            // The user turns touch control on in the accessibility settings; the system starts the service.
            Settings.Secure.putString(app.contentResolver, "enabled_accessibility_services", app.packageName + "/" + PlainAccessibilityService::class.java.name)
            // The enabled-services entry is the package name, a slash, then the service class
            // name; the service is then created and connected as the system would do it.
            val touch = Robolectric.buildService(PlainAccessibilityService::class.java).create().get()
            touch.onServiceConnected()
            MirrorConfig.refresh()
            assertEquals(ServiceState.FullyBound, PermissionStates.accessibilityService.value)
            // Touch control turned on by its Settings switch; the service runs, so no dialog.
            clickOn("Settings")
            clickOn("Touch control")
            awaitOnMain { runBlocking { AccessGate.read() } == true }

            val service = startMirror().get()
            service.feedConfig()
            service.feedKeyFrame(1_000)
            // The codec message shows the mirror is streaming before any touch is sent.
            assertNotNull(browser.nextText("SCREEN_MIRROR_VIDEO_CODEC"))
            browser.send("""{"type":"touch","action":"SWIPE","points":[{"x":0.5,"y":0.8,"t":0},{"x":0.5,"y":0.2,"t":300}],"streamId":0}""")
            browser.send("""{"type":"touch","action":"BACK","streamId":0}""")
            // The wait is on BACK, the later message; the gesture check below relies on the SWIPE,
            // sent first, having been handled by then.
            awaitTrue { shadowOf(touch).globalActionsPerformed.isNotEmpty() }
            assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(touch).globalActionsPerformed)
            val stroke = shadowOf(touch).gesturesDispatched.single().description().getStroke(0)
            // The duration equals the last point's t, 300 ms, counted from the first point's 0.
            assertEquals(300L, stroke.duration)
            val height = app.resources.displayMetrics.heightPixels - 1
            // The swipe keeps x fixed and runs from y 0.8 to 0.2, a length of 0.6 of heightPixels
            // − 1; a 1000-pixel display gives 999 × 0.6 = 599.4, within 1 pixel.
            assertEquals(height * 0.6f, PathMeasure(stroke.path, false).length, 1f)

            // Turned off, a browser's tap makes no gesture: the sync after it is answered once the tap was handled.
            clickOn("Touch control")
            awaitOnMain { runBlocking { AccessGate.read() } == false }
            browser.send("""{"type":"touch","action":"TAP","points":[{"x":0.5,"y":0.5,"t":0}],"streamId":0}""")
            browser.send("""{"type":"sync"}""")
            assertNotNull(browser.nextText("SCREEN_MIRROR_VIDEO_CODEC"))
            // Still one: only the earlier swipe was ever dispatched.
            assertEquals(1, shadowOf(touch).gesturesDispatched.size)
            ScreenMirrorService.instance!!.onDestroy()
        }
    }
}
