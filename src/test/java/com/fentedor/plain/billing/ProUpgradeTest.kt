package com.fentedor.plain.billing

import android.os.Looper
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.ActivationApi
import unnamed.ActivationError
import unnamed.BillingManager
import unnamed.ComposeHost
import unnamed.DispatchersHolder
import unnamed.DispatchersHolder2
import unnamed.InstallationStore
import unnamed.MultiStepCoroutine
import unnamed.OnboardedSetting
import unnamed.StateImpl
import unnamed.WebsiteStandIn
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProUpgradeTest {
    private fun screen() = ComposeHost.current!!.print()

    private suspend fun until(check: suspend () -> Boolean) = withTimeout(10_000) {
        while (!check()) {
            shadowOf(Looper.getMainLooper()).idle()
            ComposeHost.current?.recompose()
            delay(10)
        }
    }

    /** The app as the launcher starts it, onboarding done, on Main; its start runs DelayedTaskCoroutine(0). */
    private suspend fun startApp() {
        OnboardedSetting.write(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        until { DispatchersHolder.checkPending() != 0L }
    }

    @Test
    fun fromTheStartTheTrialShowsAndAPurchaseEndsUnpaid() = runBlocking {
        startApp()
        assertTrue(ComposeHost.current!!.click("Settings"))
        until { screen().startsWith("Screen route=Settings") && "Text \"Free trial: 7 days left\"" in screen() }

        assertTrue(ComposeHost.current!!.click("Upgrade to Pro"))
        until { screen().startsWith("Screen route=Paywall") && BillingManager.productDetails != null }
        assertTrue(ComposeHost.current!!.click("Buy Pro"))
        until { ShadowLog.getLogsForTag("PlainCastBilling").any { "event=purchase-result result=CANCELED" in it.msg } }
        assertEquals(false, DispatchersHolder2.read())
        assertTrue(screen(), "Free trial: 7 days left" in screen())
    }

    @Test
    fun parallelIsRefusedOnceTheTrialIsOver() = runBlocking {
        DispatchersHolder.storeValue(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L)
        startApp()
        until { BillingManager.uiState.value.trialDaysLeft == 0 }
        val state = BillingManager.uiState.value
        assertTrue(state.isFeatureEnabled(MirrorFeature.MIRRORING))
        assertFalse(state.isFeatureEnabled(MirrorFeature.PARALLEL))
    }

    @Test
    fun aWebsiteCodeActivatesOnceThenIsUnavailable() = runBlocking {
        startApp()
        val code = UUID.randomUUID().toString()
        WebsiteStandIn.addCode(code)
        ActivationApi.baseUrl = WebsiteStandIn.start()
        val error = StateImpl(ActivationError.UNAVAILABLE)

        MultiStepCoroutine(10, " " + code.uppercase().replace("-", "") + " ", error, null).invoke(this)
        assertNull(error.value)
        assertTrue(ComposeHost.current!!.click("Settings"))
        until { "Text \"Pro activated with a code from the website\"" in screen() }
        assertTrue(InstallationStore.load().deviceToken.matches(Regex("[0-9a-f]{64}")))

        MultiStepCoroutine(10, code, error, null).invoke(this)
        assertEquals(ActivationError.CODE_UNAVAILABLE, error.value)
    }
}
