package com.fentedor.plain.billing

import android.os.Looper
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.parallel.networkUp
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import rikka.shizuku.ShizukuProvider
import unnamed.ActivationApi
import unnamed.BillingManager
import unnamed.BillingUiState
import unnamed.ComposeHost
import unnamed.DispatchersHolder
import unnamed.DispatchersHolder2
import unnamed.FeatureStore
import unnamed.InstallationStore
import unnamed.MirrorConfig
import unnamed.MirrorFeaturePreference
import unnamed.OnboardedSetting
import unnamed.ParallelSession
import unnamed.ParallelState
import unnamed.WebsiteStandIn
import unnamed.al3
import unnamed.cs
import unnamed.kp3
import unnamed.zs
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class ProUpgradeTest {
    private fun screen() = ComposeHost.current!!.print()

    /** The feature as the other tests expect it (the app's state is global). */
    @After
    fun mirroring() {
        FeatureStore.selected.value = MirrorFeature.MIRRORING
    }

    private suspend fun until(check: suspend () -> Boolean) = withTimeout(10_000) {
        while (!check()) {
            shadowOf(Looper.getMainLooper()).idle()
            ComposeHost.current?.recompose()
            delay(10)
        }
    }

    /**
     * The app as the launcher starts it, onboarding done, on Main, its Pro state at its start value as in a new
     * process; its start runs DelayedTaskCoroutine(0), which stamps the trial, connects to the store and reads
     * its purchases.
     */
    private suspend fun startApp(): MainActivity {
        OnboardedSetting.write(true)
        BillingManager.uiState.value = BillingUiState(false, 0L, 7, false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { ShadowLog.getLogsForTag("PlainCastBilling").any { "event=entitlement source=SNAPSHOT" in it.msg } }
        return activity
    }

    private suspend fun openPaywall() {
        assertTrue(ComposeHost.current!!.click("Settings"))
        until { screen().startsWith("Screen route=Settings") }
        assertTrue(ComposeHost.current!!.click("Upgrade to Pro"))
        until { screen().startsWith("Screen route=Paywall") }
    }

    @Test
    fun fromTheStartTheTrialShowsAndAPurchaseEndsUnpaid() = runBlocking {
        startApp()
        assertTrue(ComposeHost.current!!.click("Settings"))
        until { screen().startsWith("Screen route=Settings") && "Text \"Free trial: 7 days left\"" in screen() }

        assertTrue(ComposeHost.current!!.click("Upgrade to Pro"))
        until { screen().startsWith("Screen route=Paywall") }
        assertTrue(ComposeHost.current!!.click("Buy Pro"))
        until { ShadowLog.getLogsForTag("PlainCastBilling").any { "event=purchase-result result=CANCELED" in it.msg } }
        assertEquals(false, DispatchersHolder2.read())
        assertTrue(screen(), "Free trial: 7 days left" in screen())
    }

    /**
     * Eight days after the stamp, and with the phone's clock set a day before it, the trial has no days left: Start
     * on Main with Parallel apps chosen activates nothing, though Shizuku runs and the network is up.
     */
    @Test
    fun parallelIsRefusedOnceTheTrialIsOverOrTheClockIsBeforeItsStamp() = runBlocking {
        Robolectric.setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        ParallelSession.state.value = ParallelState.IDLE
        MirrorConfig.starting.value = false
        for (stamp in listOf(System.currentTimeMillis() - 8 * 24 * 3600 * 1000L, System.currentTimeMillis() + 24 * 3600 * 1000L)) {
            DispatchersHolder.storeValue(stamp)
            networkUp(startApp())
            until { BillingManager.uiState.value.trialDaysLeft == 0 }
            assertTrue(ComposeHost.current!!.click("Parallel apps"))
            assertTrue(ComposeHost.current!!.click("Start"))
            // The choice is saved and the Start's work runs on the main thread: nothing has activated after it.
            until { MirrorFeaturePreference.readFeature() == MirrorFeature.PARALLEL }
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                delay(20)
            }
            assertEquals(ParallelState.IDLE, ParallelSession.state.value)
            assertFalse(MirrorConfig.starting.value)
            assertTrue(screen(), screen().startsWith("Screen route=Main"))
        }
    }

    /** The Paywall's code entry: an empty field asks for the code; the website (a licence server) refuses a code. */
    @Test
    fun aWebsiteCodeFromThePaywallIsRefused() = runBlocking {
        ActivationApi.baseUrl = WebsiteStandIn.start()
        startApp()
        openPaywall()
        assertTrue(ComposeHost.current!!.click("Activate"))
        until { "Text \"Enter the code from the website.\"" in screen() }

        assertTrue(ComposeHost.current!!.type("Code from the website", UUID.randomUUID().toString()))
        assertTrue(ComposeHost.current!!.click("Activate"))
        until { "Text \"This code can't be used here.\"" in screen() }
        assertFalse(BillingManager.uiState.value.websiteActivated)
        assertEquals(0L, InstallationStore.load().activatedAtMs)
    }

    /**
     * A store that answers paid, which only test code may make: restore leaves a pending purchase out; Buy Pro
     * completes it, the app acknowledges it and Pro is active; once the store no longer lists it, restore revokes.
     */
    @Test
    fun aPaidStoreGrantsProThroughThePaywallAndRestoreRevokesIt() = runBlocking {
        startApp()
        val store = PaidStore(BillingManager.billingClient!!)
        BillingManager.billingClient = store
        try {
            openPaywall()
            store.purchases["order-1"] = 4
            assertTrue(ComposeHost.current!!.click("Restore purchases"))
            until { "Button \"Buy Pro\" [clickable]" in screen() }
            assertTrue(ShadowLog.getLogsForTag("PlainCastBilling").any { "purchased=false ackRequired=0 pendingCount=1" in it.msg })
            assertEquals(false, DispatchersHolder2.read())

            assertTrue(ComposeHost.current!!.click("Buy Pro"))
            until { "Pro activated on" in screen() && "Button \"Buy Pro\" [disabled]" in screen() }
            assertEquals(true, DispatchersHolder2.read())
            assertEquals(listOf("order-1"), store.acknowledged)

            store.purchases.clear()
            assertTrue(ComposeHost.current!!.click("Restore purchases"))
            until { "Button \"Buy Pro\" [clickable]" in screen() }
            assertEquals(false, DispatchersHolder2.read())
        } finally {
            store.endConnection()
        }
    }

    /** The store answering paid: the purchases the test puts in (token to raw purchase state), the flow completes them. */
    private class PaidStore(client: cs) : cs(client.purchasesUpdated) {
        val purchases = LinkedHashMap<String, Int>()
        val acknowledged = ArrayList<String>()

        init {
            startConnection {}
        }

        private fun purchase(token: String) = kp3(
            JSONObject().put("productIds", JSONArray().put("plain_cast_pro")).put("purchaseState", purchases[token])
                .put("purchaseToken", token).put("acknowledged", token in acknowledged).toString()
        )

        override fun queryPurchasesAsync(productType: String, listener: (zs, List<kp3>) -> Unit) =
            listener(zs(0), purchases.keys.map(::purchase))

        override fun launchBillingFlow(details: al3, offerToken: String): zs {
            for (token in purchases.keys) purchases[token] = 1
            purchasesUpdated(zs(0), purchases.keys.map(::purchase))
            return zs(0)
        }

        override fun acknowledgePurchase(purchaseToken: String, listener: (zs) -> Unit) {
            acknowledged.add(purchaseToken)
            listener(zs(0))
        }
    }
}
