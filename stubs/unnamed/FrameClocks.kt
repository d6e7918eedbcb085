// Stand-in for Compose's frame clock lookup (the context's MonotonicFrameClock, under FrameClocks/FrameClock) and a
// frame callback switched by kind (FrameCallback). With no clock in the context, a frame comes every 16 ms.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

object FrameClocks {
    @JvmStatic
    fun clockOf(context: CoroutineContext): FrameClock = FrameClock(context[MonotonicFrameClock.Key])

    /** Another name for [clockOf]. */
    @JvmStatic
    fun clockFor(context: CoroutineContext): FrameClock = clockOf(context)
}

class FrameClock(private val clock: MonotonicFrameClock?) {
    /** withFrameNanos: suspends until the next frame and runs onFrame with its time. */
    suspend fun withFrame(onFrame: (Long) -> Any?): Any? {
        if (clock != null) return clock.withFrameNanos(onFrame)
        delay(16L)
        return onFrame(System.nanoTime())
    }

    /** withFrame called with the caller's frame as continuation: the outcome, or COROUTINE_SUSPENDED. */
    @Suppress("UNCHECKED_CAST")
    fun withFrame(onFrame: Any, continuation: Continuation<*>): Any? =
        (suspend { withFrame(onFrame as (Long) -> Any?) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}

/** A frame callback; kind 28 only waits for the frame and does nothing with it. */
class FrameCallback(@JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
