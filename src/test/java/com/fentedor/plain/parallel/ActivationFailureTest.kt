package com.fentedor.plain.parallel

import android.os.Looper
import com.fentedor.plain.MainActivity
import com.fentedor.plaincast.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ParallelSession
import unnamed.ParallelState
import unnamed.ParallelStatus

/** A failed activation reaches the UI as its message: a Shizuku that stopped asks for Shizuku to be started again. */
@RunWith(RobolectricTestRunner::class)
class ActivationFailureTest {
    @Test
    fun failureShowsItsMessage() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        ParallelStatus.pending.value = true
        ParallelSession.state.value = ParallelState.ACTIVATING
        shadowOf(Looper.getMainLooper()).idle()
        ParallelSession.errorCode.value = "SHIZUKU_TIMEOUT: Shizuku bind exceeded 20000 ms"
        ParallelSession.state.value = ParallelState.FAILED
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(activity.getString(R.string.gate_shz_dead), ParallelStatus.errorMessage.value)
        assertFalse(ParallelStatus.pending.value)
    }
}
