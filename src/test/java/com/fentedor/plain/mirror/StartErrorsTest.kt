package com.fentedor.plain.mirror

import android.app.Activity
import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plain.services.PublicIPVPNService
import com.fentedor.plaincast.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import unnamed.ComposeHost
import unnamed.MirrorState

@RunWith(RobolectricTestRunner::class)
class StartErrorsTest {
    /** Under Start: the audio hint, and the Tesla VPN's failure (TaskRunnable 26), which the next start clears. */
    @Test
    fun vpnFailureShowsUnderStartUntilTheNextStart() {
        openMain().use { controller ->
            val activity = controller.get()
            val screen = ComposeHost.current!!
            assertNotNull(screen.print(), screen.findByText(activity.getString(R.string.audio_web_hint)))
            MirrorState.mode.value = MirrorMode.TESLA
            ShadowVpnService.setPrepareResult(null)
            val consent = startToConsent(activity)

            // The VPN that the start brought up does not come up on an address it cannot take.
            val vpn = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedService }
                .first { it.component!!.className == PublicIPVPNService::class.java.name }
            Robolectric.buildService(PublicIPVPNService::class.java, vpn).create().startCommand(0, 1)
            val failed = activity.getString(R.string.vpn_start_failed, "").trim()
            awaitOnMain { screen.allNodes().any { it.text.orEmpty().startsWith(failed) } }
            shadowOf(activity).receiveResult(consent, Activity.RESULT_CANCELED, null)
            ShadowLooper.idleMainLooper()

            MirrorState.mode.value = MirrorMode.STANDARD
            startToConsent(activity)
            awaitOnMain { screen.allNodes().none { it.text.orEmpty().startsWith(failed) } }
            assertNull(screen.print(), screen.allNodes().firstOrNull { it.text.orEmpty().startsWith(failed) })
        }
    }
}
