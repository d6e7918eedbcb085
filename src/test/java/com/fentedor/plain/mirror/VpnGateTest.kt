package com.fentedor.plain.mirror

import android.app.Activity
import android.content.Intent
import android.media.projection.MediaProjectionManager
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plain.services.PublicIPVPNService
import com.fentedor.plaincast.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowVpnService
import unnamed.ComposeHost
import unnamed.GateStateHolder
import unnamed.MirrorState
import unnamed.VpnState

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [VpnTunnelShadow::class])
class VpnGateTest {
    @After
    fun standardMode() {
        MirrorState.mode.value = MirrorMode.STANDARD
        ShadowVpnService.reset()
    }

    /**
     * Tesla mode before the VPN is allowed: the VPN sheet's Allow asks for the VPN consent; allowed, the VPN comes up
     * on the default address, then the capture consent follows and the mirror runs.
     */
    @Test
    fun vpnSheetLaunchesTheVpnConsentThenTheVpnAndTheCaptureConsent() {
        openMain().use { controller ->
            val activity = controller.get()
            MirrorState.mode.value = MirrorMode.TESLA
            val vpnConsent = Intent("vpn-consent")
            ShadowVpnService.setPrepareResult(vpnConsent)
            shadowOf(activity.application).grantPermissions("android.permission.POST_NOTIFICATIONS")
            clickOn(activity.getString(R.string.start))
            assertEquals(GateSheet.VPN_EXPLAIN, GateStateHolder.sheet.value)
            assertNotNull(ComposeHost.current!!.findByText(activity.getString(R.string.gate_vpn_explain)))

            clickOn(activity.getString(R.string.allow))
            val asked = shadowOf(activity).nextStartedActivityForResult
            assertEquals("vpn-consent", asked.intent.action)
            assertEquals(GateSheet.NONE, GateStateHolder.sheet.value)
            // Allowed, the app counts as prepared; the consent waits for the VPN, which comes up on the default address.
            ShadowVpnService.setPrepareResult(null)
            shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null)
            assertNull(shadowOf(activity).peekNextStartedActivityForResult())
            runStarted(PublicIPVPNService::class.java)
            assertTrue(VpnState.isRunning.value)
            awaitOnMain { shadowOf(activity).peekNextStartedActivityForResult() != null }
            val capture = activity.getSystemService(MediaProjectionManager::class.java)!!.createScreenCaptureIntent()
            val next = shadowOf(activity).nextStartedActivityForResult.intent
            assertTrue(next.toString(), capture.filterEquals(next))
            shadowOf(activity).receiveResult(next, Activity.RESULT_OK, Intent("consent-token"))
            val mirror = runStarted(ScreenMirrorService::class.java)
            assertTrue(mirror.get().isMirroring)
            // Robolectric cannot close a descriptor on this JVM: the VPN stays up, and openMain clears its state.
            mirror.destroy()
        }
    }
}
