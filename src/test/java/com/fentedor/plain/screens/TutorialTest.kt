package com.fentedor.plain.screens

import com.fentedor.plain.MainActivity
import com.fentedor.plain.parallel.untilOnScreen
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.parallel.networkUp
import com.fentedor.plaincast.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuProvider
import unnamed.ActivationState
import unnamed.ActivationStatus
import unnamed.ComposeHost
import unnamed.FeatureStore
import unnamed.MirrorConfig
import unnamed.MirrorFeaturePreference
import unnamed.OnboardedSetting
import unnamed.ParallelSession
import unnamed.ParallelState
import unnamed.ServiceDeathRecipient
import unnamed.ShellCoreBridge

/**
 * The parallel apps wizard from Main's Start: the tutorial's Done, and the activate step's Done once parallel apps are
 * active, return to that Main, with the wizard gone.
 */
@RunWith(RobolectricTestRunner::class)
class TutorialTest {
    /** The app's state is global: the values a new process starts with, no Shizuku, and the feature back after. */
    @Before
    fun startValues() {
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
        ActivationState.status.value = ActivationStatus.NOT_ACTIVATED
        ParallelSession.state.value = ParallelState.IDLE
        MirrorConfig.starting.value = false
        MirrorConfig.errorMessage.value = ""
    }

    @After
    fun mirroring() {
        FeatureStore.selected.value = MirrorFeature.MIRRORING
        // No core and no Shizuku left for the next test, as in a new process.
        ShellCoreBridge.service?.let { ServiceDeathRecipient(0).apply { binder = it }.binderDied() }
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
    }

    private val host get() = ComposeHost.current!!

    private fun until(done: () -> Boolean) = untilOnScreen(done)

    /** MainActivity as the launcher starts it, onboarding done, with Parallel apps chosen on Main. */
    private fun openOnParallel(): MainActivity {
        kotlinx.coroutines.runBlocking { OnboardedSetting.write(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(host.click("Parallel apps"))
        // Stored, so that no write is left under way for the next test's App, which opens the store afresh.
        until { kotlinx.coroutines.runBlocking { MirrorFeaturePreference.readFeature() } == MirrorFeature.PARALLEL }
        return activity
    }

    /** Clicks each text in turn, each leading to its route. */
    private fun walk(vararg steps: Pair<String, String>) {
        for ((text, route) in steps) {
            assertTrue(host.print(), host.click(text))
            until { host.print().startsWith("Screen route=$route") }
        }
    }

    @Test
    fun doneReturnsToTheMainTheWizardStartedFrom() {
        val activity = openOnParallel()
        // No network: Start stays on Main and says so.
        val noNetwork = activity.getString(R.string.parallel_no_network)
        assertTrue(host.click("Start"))
        until { noNetwork in host.print() }
        // The network is back: the start goes on to the wizard, and the message goes.
        networkUp(activity)
        walk(
            "Start" to "ParallelWizardMethodChooser", "Shizuku" to "ParallelWizardShizuku", "Next" to "ParallelWizardChecklist",
            "Next" to "ParallelWizardTutorial", "Done" to "Main",
        )
        assertFalse(host.print(), noNetwork in host.print())
        // Only Main is left: back has no wizard step to return to.
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }

    @Test
    fun theActivateStepsDoneReturnsToMainOnceActive() {
        val activity = openOnParallel()
        networkUp(activity)
        walk("Start" to "ParallelWizardMethodChooser", "Shizuku" to "ParallelWizardShizuku")
        val openShizuku = activity.getString(R.string.gate_shz_open)
        assertTrue(host.print(), openShizuku in host.print())
        // Shizuku starts while its step is shown: the gate row follows.
        Robolectric.setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        until { openShizuku !in host.print() }

        walk("Next" to "ParallelWizardChecklist")
        assertTrue(host.click(activity.getString(R.string.wizard_activate)))
        until { ParallelSession.state.value == ParallelState.ACTIVE && activity.getString(R.string.parallel_active) in host.print() }
        walk("Done" to "Main")
        assertFalse(activity.onBackPressedDispatcher.hasEnabledCallbacks())
    }
}
