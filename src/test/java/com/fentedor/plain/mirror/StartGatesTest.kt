package com.fentedor.plain.mirror

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plaincast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.runBlocking
import org.robolectric.android.controller.ActivityController
import unnamed.ComposeHost
import unnamed.GateStateHolder
import unnamed.MirrorConfig
import unnamed.OnboardedSetting

@RunWith(RobolectricTestRunner::class)
class StartGatesTest {
    /** No start left under way by an earlier test in this process (the app's state is global). */
    @Before
    fun noStartUnderWay() {
        MirrorConfig.starting.value = false
        GateStateHolder.sheet.value = GateSheet.NONE
    }

    /** The app as it opens once onboarding is done: MainActivity on the Main screen. */
    private fun openMain(): ActivityController<MainActivity> {
        runBlocking { OnboardedSetting.write(true) }
        return Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** Presses Start (StateLambda 8) on the Main screen; the notification sheet shows, its button asks, the permission is granted. */
    private fun startThroughNotificationGate(activity: MainActivity): Intent {
        val screen = ComposeHost.current!!
        assertTrue(screen.print(), screen.click(activity.getString(R.string.start)))
        ShadowLooper.idleMainLooper()
        assertTrue(MirrorConfig.starting.value)
        assertEquals(GateSheet.NOTIF_EXPLAIN, GateStateHolder.sheet.value)

        activity.notificationPrompt.ask()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions.single())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        ShadowLooper.idleMainLooper()
        assertEquals(GateSheet.NONE, GateStateHolder.sheet.value)

        // The MediaProjection consent is asked for next.
        val consent = shadowOf(activity).nextStartedActivityForResult
        assertNotNull(consent)
        return consent.intent
    }

    @Test
    fun startGatesEndWithTheMirrorServiceStarted() {
        openMain().use { controller ->
            val activity = controller.get()
            val consent = startThroughNotificationGate(activity)
            val data = Intent("consent-token")
            shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, data)

            // The web server's service was started before the consent was asked for; the mirror's comes after it.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val started = generateSequence { app.nextStartedService }
                .first { it.component!!.className == ScreenMirrorService::class.java.name }
            assertEquals(Activity.RESULT_OK, started.getIntExtra("code", 0))
            assertEquals("consent-token", (started.getParcelableExtra("data", Intent::class.java))!!.action)
        }
    }

    @Test
    fun refusedConsentShowsCaptureCancelled() {
        openMain().use { controller ->
            val activity = controller.get()
            val consent = startThroughNotificationGate(activity)
            shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null)

            assertEquals(activity.getString(R.string.gate_capture_cancelled), ShadowToast.getTextOfLatestToast())
            assertFalse(MirrorConfig.starting.value)
        }
    }
}
