package com.fentedor.plain.parallel

import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plaincast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuProvider
import unnamed.ActivationState
import unnamed.ActivationStatus
import unnamed.AppEvents
import unnamed.FeatureStore
import unnamed.NavController
import unnamed.ParallelPrompt
import unnamed.ParallelSession
import unnamed.ParallelState
import unnamed.ParallelStatus
import unnamed.ShellCoreBridge
import unnamed.StartParallelEvent
import unnamed.StateImpl
import unnamed.StateLambda

/** The parallel screen's activation from the app's start: through Shizuku it ends ACTIVATED; with neither Shizuku nor wireless debugging, with its message. */
@RunWith(RobolectricTestRunner::class)
class ParallelActivationTest {
    @Before
    fun idle() {
        ParallelSession.state.value = ParallelState.IDLE
        ParallelPrompt.due.value = null
        FeatureStore.selected.value = MirrorFeature.PARALLEL
    }

    /** The feature as the other tests expect it (the app's state is global). */
    @After
    fun mirroring() {
        FeatureStore.selected.value = MirrorFeature.MIRRORING
    }

    /** Runs the main thread until the activation has ended. */
    private fun settled(): ParallelState {
        val end = System.currentTimeMillis() + 20_000
        while (ParallelSession.state.value.let { it == ParallelState.IDLE || it == ParallelState.ACTIVATING } && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        ShadowLooper.idleMainLooper()
        return ParallelSession.state.value
    }

    @Test
    fun startActivatesThroughShizuku() {
        Robolectric.setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AppEvents.send(StartParallelEvent())

        assertEquals(ParallelState.ACTIVE, settled())
        assertEquals(ActivationStatus.ACTIVATED, ActivationState.status.value)
        assertTrue(ShellCoreBridge.isConnected())
        // The pending start goes on to the capture consent.
        assertSame(activity, ParallelPrompt.due.value)
    }

    @Test
    fun wizardStepWithoutShizukuFailsWithItsMessage() {
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StateLambda(13).apply {
            capturedReceiver = NavController()
            capturedSecond = StateImpl(ActivationStatus.NOT_ACTIVATED)
            capturedThird = StateImpl(false)
        }.invoke()

        assertEquals(ParallelState.FAILED, settled())
        assertEquals(activity.getString(R.string.wizard_err_no_service), ParallelStatus.errorMessage.value)
    }
}
