package com.fentedor.plain.screens

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import rikka.shizuku.Shizuku
import unnamed.ActivationState
import unnamed.ActivationStatus
import unnamed.ComposeHost
import unnamed.FeatureStore
import unnamed.MirrorConfig
import unnamed.MirrorState
import unnamed.OnboardedSetting

/** The parallel apps wizard from Main's Start to the tutorial; its Done returns to that Main, with the wizard gone. */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /** The app's state is global: the values a new process starts with, no Shizuku, and the feature back after. */
    @Before
    fun startValues() {
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
        ActivationState.status.value = ActivationStatus.NOT_ACTIVATED
        MirrorConfig.starting.value = false
    }

    @After
    fun mirroring() {
        FeatureStore.selected.value = MirrorFeature.MIRRORING
    }

    @Test
    fun doneReturnsToTheMainTheWizardStartedFrom() {
        kotlinx.coroutines.runBlocking { OnboardedSetting.write(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The phone is on a network with internet, which parallel apps need.
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        val host = ComposeHost.current!!
        assertTrue(host.click("Parallel apps"))
        val deadline = System.currentTimeMillis() + 10_000
        while (MirrorState.feature.value != MirrorFeature.PARALLEL && System.currentTimeMillis() < deadline) Thread.sleep(10)
        for ((text, route) in listOf(
            "Start" to "ParallelWizardMethodChooser", "Shizuku" to "ParallelWizardShizuku", "Next" to "ParallelWizardChecklist",
            "Next" to "ParallelWizardTutorial", "Done" to "Main",
        )) {
            assertTrue(host.print(), host.click(text))
            shadowOf(Looper.getMainLooper()).idle()
            host.recompose()
            assertTrue(host.print(), host.print().startsWith("Screen route=$route"))
        }
        // Only Main is left: back has no wizard step to return to.
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }
}
