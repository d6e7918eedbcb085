package com.fentedor.plain.billing

import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plaincast.R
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import unnamed.ActivationApi
import unnamed.ActivationUtils
import unnamed.BillingManager
import unnamed.DelayedTaskCoroutine
import unnamed.DispatchersHolder
import unnamed.DispatchersHolder2
import unnamed.HttpStatusException
import unnamed.PairingState
import unnamed.WebsiteActivationState
import unnamed.WebsiteStandIn
import unnamed.launchPurchase
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProUpgradeTest {
    private suspend fun until(check: suspend () -> Boolean) = withTimeout(10_000) { while (!check()) delay(10) }

    @Test
    fun fromTheStartTheTrialShowsAndAPurchaseEndsUnpaid() = runBlocking {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        until { DispatchersHolder.checkPending() != 0L }
        BillingManager.connectBilling()
        val state = BillingManager.uiState.value
        assertEquals("Free trial: 7 days left", RuntimeEnvironment.getApplication().getString(R.string.free_trial_days_left, state.trialDaysLeft))

        assertNull(BillingManager.launchPurchase())
        until { ShadowLog.getLogsForTag("PlainCastBilling").any { "event=purchase-result result=CANCELED" in it.msg } }
        assertEquals(false, DispatchersHolder2.read())
        assertFalse(BillingManager.uiState.value.isActive)
    }

    @Test
    fun parallelIsRefusedOnceTheTrialIsOver() = runBlocking {
        DelayedTaskCoroutine(0).invoke()
        assertTrue(BillingManager.uiState.value.isFeatureEnabled(MirrorFeature.PARALLEL))

        DispatchersHolder.storeValue(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L)
        DelayedTaskCoroutine(0).invoke()
        val state = BillingManager.uiState.value
        assertEquals(0, state.trialDaysLeft)
        assertTrue(state.isFeatureEnabled(MirrorFeature.MIRRORING))
        assertFalse(state.isFeatureEnabled(MirrorFeature.PARALLEL))
    }

    @Test
    fun aWebsiteCodeActivatesOnceThenIsUnavailable() = runBlocking {
        val code = UUID.randomUUID().toString()
        WebsiteStandIn.addCode(code)
        ActivationApi.baseUrl = WebsiteStandIn.start()
        val installation = WebsiteInstallation(UUID.randomUUID().toString(), "0f".repeat(32))

        assertTrue(ActivationApi.claimCode(ActivationUtils.normalizeCode(" " + code.uppercase())!!, installation))
        WebsiteActivationState.saveInstallation(ActivationUtils.withPairingState(installation, PairingState.PAIRED, System.currentTimeMillis()))
        assertTrue(BillingManager.uiState.value.websiteActivated)

        val again = runCatching { ActivationApi.claimCode(code, installation.copy(deviceId = UUID.randomUUID().toString())) }
        assertEquals(409, (again.exceptionOrNull() as HttpStatusException).statusCode)
    }
}
