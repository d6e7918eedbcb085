/*
 * Covers what follows the RECORD_AUDIO request, which is made once capture consent is given and
 * ScreenMirrorService is running. mirrorUntilSoundAsked goes from Start to consent, gives an OK
 * result, runs the service and waits for that request. Each test then answers it. When granted,
 * the service's audio becomes non-null. When refused, a permission-required dialog shows on Main,
 * and its settings button opens the app details settings and closes the dialog.
 */
package com.fentedor.plain.mirror

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import com.fentedor.plain.MainActivity
import com.fentedor.plaincast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowMediaCodec
import unnamed.ComposeHost

@RunWith(RobolectricTestRunner::class)
class SoundPermissionTest {
    /** Start, consent given, the mirror service running: the sound's permission is asked for (TaskContinuation 19). */
    private fun mirrorUntilSoundAsked(activity: MainActivity): ServiceController<ScreenMirrorService> {
        val consent = startToConsent(activity)
        shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, Intent("consent-token"))
        val mirror = runStarted(ScreenMirrorService::class.java)
        // The request comes only after the service runs, so it is awaited rather than checked at
        // once.
        awaitOnMain { shadowOf(activity).lastRequestedPermission != null }
        // single() also fails if the request asks for any other permission.
        assertEquals("android.permission.RECORD_AUDIO", shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        return mirror
    }

    @Test
    fun grantedSoundPermissionStartsTheAudio() {
        // Gives the host codec shadow an audio/opus encoder with 4096-byte buffers that copies
        // each input straight to output, so the granted case can build an audio encoder.
        ShadowMediaCodec.addEncoder("audio/opus", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        openMain().use { controller ->
            val activity = controller.get()
            val mirror = mirrorUntilSoundAsked(activity)
            answerPermission(activity, true)
            awaitOnMain { mirror.get().audio != null }
            assertNotNull(mirror.get().audio)
            mirror.destroy()
        }
    }

    /** Refused: BackgroundTaskCoroutine task 4's dialog shows over Main; its Open settings opens the app's settings and closes it. */
    @Test
    fun refusedSoundPermissionShowsTheDialogWhoseButtonOpensTheSettings() {
        openMain().use { controller ->
            val activity = controller.get()
            val mirror = mirrorUntilSoundAsked(activity)
            answerPermission(activity, false)
            val screen = ComposeHost.current!!
            awaitOnMain { screen.findByText(activity.getString(R.string.permission_required)) != null }
            // screen.print() is the failure message, so a missing node reports the whole screen as
            // it stood.
            assertNotNull(screen.print(), screen.findByText(activity.getString(R.string.audio_permission_settings_message)))

            clickOn(activity.getString(R.string.view_in_settings))
            // The settings screen is started for a result, which is why it is found in
            // nextStartedActivityForResult.
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivityForResult.intent.action)
            // Checked after the launch: opening the settings also closes the dialog.
            assertNull(screen.print(), screen.findByText(activity.getString(R.string.permission_required)))
            mirror.destroy()
        }
    }
}
