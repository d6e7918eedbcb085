/*
 * Tests the gates between Start on Main and a running mirror service. startThroughNotificationGate
 * presses Start, checks the notification sheet, grants POST_NOTIFICATIONS through Allow, and
 * returns the MediaProjection consent intent that follows. An OK answer to that consent must start
 * ScreenMirrorService with the result code and data. A cancelled answer shows a toast and ends the
 * start. Refusing notifications twice moves the sheet from retry to blocked, and Cancel there
 * clears both the sheet and the starting flag.
 */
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.ComposeHost
import unnamed.GateStateHolder
import unnamed.MirrorConfig

@RunWith(RobolectricTestRunner::class)
class StartGatesTest {
    /** Presses Start (StateLambda 8) on the Main screen; the notification sheet shows, its Allow asks, the permission is granted. */
    private fun startThroughNotificationGate(activity: MainActivity): Intent {
        val screen = ComposeHost.current!!
        // click returns whether a node with that text was clicked; if not, print() gives the
        // failure message.
        assertTrue(screen.print(), screen.click(activity.getString(R.string.start)))
        // Idling the main looper runs the work the click posted before any state is read.
        ShadowLooper.idleMainLooper()
        assertTrue(MirrorConfig.starting.value)
        assertEquals(GateSheet.NOTIF_EXPLAIN, GateStateHolder.sheet.value)

        assertTrue(screen.print(), screen.click(activity.getString(R.string.allow)))
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions.single())
        // The grant is recorded on the app shadow before the result is delivered, so any
        // permission check made while handling the result sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS")
        // The result callback is called by hand with the request's own code and permissions, as
        // the system would call it.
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
            // The data intent's action is a marker, checked below on the started service.
            shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, data)

            // The web server's service was started before the consent was asked for; the mirror's comes after it.
            val app = shadowOf(RuntimeEnvironment.getApplication())
            // Started services are read in order until the mirror's, and earlier ones such as the
            // web server's are skipped; the sequence ends at the first null, and first throws if
            // no service matches.
            val started = generateSequence { app.nextStartedService }
                .first { it.component!!.className == ScreenMirrorService::class.java.name }
            assertEquals(Activity.RESULT_OK, started.getIntExtra("code", 0))
            // code and data are the same extras keys that startMirror sets.
            assertEquals("consent-token", (started.getParcelableExtra("data", Intent::class.java))!!.action)
        }
    }

    /** Refused twice (Allow, then the retry that MirrorActionHandler 5 rechecks): the blocked sheet; its Cancel ends the start. */
    @Test
    fun refusedNotificationsEndInTheBlockedSheetWhoseCancelEndsTheStart() {
        openMain().use { controller ->
            val activity = controller.get()
            // Set before Start, so the permission flow has a rationale to show from the first
            // refusal on.
            shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS", true)
            clickOn(activity.getString(R.string.start))
            clickOn(activity.getString(R.string.allow))
            answerPermission(activity, false)
            assertEquals(GateSheet.NOTIF_RETRY, GateStateHolder.sheet.value)
            clickOn(activity.getString(R.string.try_again))
            answerPermission(activity, false)
            assertEquals(GateSheet.NOTIF_BLOCKED, GateStateHolder.sheet.value)
            val screen = ComposeHost.current!!
            assertNotNull(screen.print(), screen.findByText(activity.getString(R.string.gate_notif_blocked)))

            clickOn(activity.getString(R.string.cancel))
            assertEquals(GateSheet.NONE, GateStateHolder.sheet.value)
            assertFalse(MirrorConfig.starting.value)
            // A non-null clickHandler shows Start is usable again; the !! fails if Start is no
            // longer on screen.
            assertNotNull(screen.print(), screen.findByText(activity.getString(R.string.start))!!.clickHandler())
        }
    }

    @Test
    fun refusedConsentShowsCaptureCancelled() {
        openMain().use { controller ->
            val activity = controller.get()
            val consent = startThroughNotificationGate(activity)
            // A cancelled consent carries no data intent.
            shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null)

            assertEquals(activity.getString(R.string.gate_capture_cancelled), ShadowToast.getTextOfLatestToast())
            assertFalse(MirrorConfig.starting.value)
        }
    }
}
