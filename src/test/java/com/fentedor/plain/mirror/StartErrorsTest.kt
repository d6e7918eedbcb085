/*
 * Checks what Main shows under Start when the VPN used by MirrorMode.TESLA fails to start. A
 * system property gives the VPN an address its builder refuses. VPN preparation is stubbed as
 * already allowed and notifications are granted, so Start goes straight to PublicIPVPNService. Its
 * failure message must appear, the starting label must go and no capture consent may be asked for.
 * A later standard start must clear the message.
 */
package com.fentedor.plain.mirror

import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plain.services.PublicIPVPNService
import com.fentedor.plaincast.R
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVpnService
import unnamed.ComposeHost
import unnamed.MirrorState

@RunWith(RobolectricTestRunner::class)
class StartErrorsTest {
    @After
    fun defaults() {
        System.clearProperty("plain.vpn.address")
        MirrorState.mode.value = MirrorMode.STANDARD
        ShadowVpnService.reset()
    }

    /**
     * Under Start: the audio hint, and the Tesla VPN's failure (TaskRunnable 26), which ends that start (no capture
     * consent, "Starting…" gone, Start enabled) and which the next start clears.
     */
    @Test
    fun vpnFailureEndsTheStartAndShowsUnderStartUntilTheNextStart() {
        // An address the VPN builder refuses.
        System.setProperty("plain.vpn.address", "127.0.0.1")
        openMain().use { controller ->
            val activity = controller.get()
            val screen = ComposeHost.current!!
            assertNotNull(screen.print(), screen.findByText(activity.getString(R.string.audio_web_hint)))
            MirrorState.mode.value = MirrorMode.TESLA
            // A null prepare result means the app counts as already allowed, so no VPN consent
            // screen is launched.
            ShadowVpnService.setPrepareResult(null)
            shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
            clickOn(activity.getString(R.string.start))

            runStarted(PublicIPVPNService::class.java)
            // Formatted with an empty argument and trimmed, the failure string leaves its fixed
            // text, which nodes are matched on with startsWith.
            val failed = activity.getString(R.string.vpn_start_failed, "").trim()
            awaitOnMain { screen.allNodes().any { it.text.orEmpty().startsWith(failed) } }
            assertNull(screen.print(), screen.findByText(activity.getString(R.string.starting)))
            // peek leaves the queue intact; null shows that no capture consent was started.
            assertNull(shadowOf(activity).peekNextStartedActivityForResult())

            MirrorState.mode.value = MirrorMode.STANDARD
            startToConsent(activity)
            // The message must be gone once a standard start has reached capture consent.
            awaitOnMain { screen.allNodes().none { it.text.orEmpty().startsWith(failed) } }
            assertNull(screen.print(), screen.allNodes().firstOrNull { it.text.orEmpty().startsWith(failed) })
        }
    }
}
