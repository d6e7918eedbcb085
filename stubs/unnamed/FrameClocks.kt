// Stand-in for Compose's frame clock lookup (the context's MonotonicFrameClock, under FrameClocks/FrameClock) and a
// frame callback switched by kind (FrameCallback). With no clock in the context, a frame comes every 16 ms.
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.delay

object FrameClocks {
    @JvmStatic
    fun clockOf(context: CoroutineContext): FrameClock = FrameClock(context[MonotonicFrameClock.Key])
}

class FrameClock(private val clock: MonotonicFrameClock?) {
    /** withFrameNanos: suspends until the next frame and runs onFrame with its time. */
    suspend fun withFrame(onFrame: (Long) -> Any?): Any? {
        if (clock != null) return clock.withFrameNanos(onFrame)
        delay(16L)
        return onFrame(System.nanoTime())
    }
}

/** A frame callback; kind 28 only waits for the frame and does nothing with it. */
class FrameCallback(@JvmField val kind: Int) : (Long) -> Any? {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}
