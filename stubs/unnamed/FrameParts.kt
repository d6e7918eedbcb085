// Stand-ins for the pieces of Compose's frame clocks that FrameSuspender uses: AndroidUiDispatcher's frame batch
// (UiDispatcher), the choreographer callback that resumes a frame wait (FrameCallbackAdapter), a frame scheduler
// with its request and target (FrameScheduler, FrameRequest, ScheduleTarget), the runtime's Latch, and the
// cancellation handlers switched by kind (CancelLambda; DisposeLambda, also a DisposableEffect result).
package unnamed

import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.DisposableHandle

/** AndroidUiDispatcher's frame side: callbacks waiting for the next frame run together in one frame callback. */
class UiDispatcher(@JvmField val choreographer: Choreographer) {
    @JvmField val lock = Any()
    @JvmField val frameCallbacks: MutableList<Choreographer.FrameCallback> = ArrayList()
    @JvmField var frameScheduled = false

    @JvmField
    val frameCallback = Choreographer.FrameCallback { frameTimeNanos ->
        val batch = synchronized(lock) {
            frameScheduled = false
            ArrayList(frameCallbacks).also { frameCallbacks.clear() }
        }
        for (callback in batch) callback.doFrame(frameTimeNanos)
    }
}

/** Resumes [continuation] with what [onFrame] returns for the frame's time. */
class FrameCallbackAdapter : Choreographer.FrameCallback {
    @JvmField var continuation: CancellableContinuation<Any?>? = null
    @JvmField var onFrame: ((Long) -> Any?)? = null

    override fun doFrame(frameTimeNanos: Long) {
        continuation?.resumeWith(runCatching { onFrame!!(frameTimeNanos) })
    }
}

/** A frame wait handed to a [FrameScheduler]. */
class FrameRequest {
    @JvmField var continuation: CancellableContinuation<Any?>? = null
    @JvmField var onFrame: ((Long) -> Any?)? = null

    fun run(frameTimeNanos: Long) {
        continuation?.resumeWith(runCatching { onFrame!!(frameTimeNanos) })
    }
}

/** What a frame is scheduled for. */
interface ScheduleTarget

/** Runs each request at the next frame (every 16 ms on the main looper); the handle cancels a request not yet run. */
open class FrameScheduler {
    private val handler = Handler(Looper.getMainLooper())

    open fun schedule(request: FrameRequest, target: ScheduleTarget): DisposableHandle {
        val run = Runnable { request.run(System.nanoTime()) }
        handler.postDelayed(run, 16L)
        return DisposableHandle { handler.removeCallbacks(run) }
    }
}

/** The runtime's Latch: a frame wait queues in [awaiters] while it is closed. */
class Latch {
    @JvmField val lock = Any()
    @JvmField var isOpen = false
    @JvmField var awaiters: MutableList<Continuation<Unit>> = ArrayList()
}

/** A frame wait's cancellation: 3 drops the callback from the dispatcher's batch, 4 from the choreographer, 9 drops a latch waiter. */
class CancelLambda(@JvmField val kind: Int) : (Throwable?) -> Unit {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun invoke(cause: Throwable?) {
        when (kind) {
            3 -> {
                val dispatcher = first as UiDispatcher
                synchronized(dispatcher.lock) { dispatcher.frameCallbacks.remove(second) }
            }
            4 -> ((first as FrameSuspender).target as Choreographer).removeFrameCallback(second as Choreographer.FrameCallback)
            else -> {
                val latch = first as Latch
                synchronized(latch.lock) { latch.awaiters.remove(second) }
            }
        }
    }
}

/**
 * A DisposableEffect result or a cancellation handler by kind; 7 disposes the scheduled frame [handle]. The kinds
 * SwitchLambda2 returns undo what its effect did: 0 marks the flag in [captured1] and gives up the promise and
 * executor, 2 takes the child out of the parent list, 3 removes the lifecycle observer, 4 unregisters the key.
 */
class DisposeLambda(@JvmField val kind: Int) : DisposeCallback, (Throwable?) -> Unit {
    @JvmField var captured1: Any? = null
    @JvmField var captured2: Any? = null
    @JvmField var captured3: Any? = null
    @JvmField var handle: Any? = null

    override fun dispose() {
        when (kind) {
            0 -> {
                (captured1 as java.util.concurrent.atomic.AtomicBoolean).set(true)
                (captured2 as Promise).cancel()
                (captured3 as java.util.concurrent.ExecutorService).shutdown()
            }
            2 -> (captured3 as ChildList).children.remove(captured2)
            3 -> (captured1 as ObservableOwner).registry().removeObserver(captured2 as RegisteredCallback)
            4 -> {
                val holder = captured1 as SaveableHolder
                if (holder.registryMap[captured2] === captured3) holder.registryMap.remove(captured2)
            }
            7 -> (handle as DisposableHandle).dispose()
        }
    }

    override fun invoke(cause: Throwable?) = dispose()
}
