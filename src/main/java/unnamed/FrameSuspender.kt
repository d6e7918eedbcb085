/*
 * Serves as a frame clock in the coroutine context, under the frame-clock key. suspendUntil
 * suspends until a frame and hands onFrame to the frame source chosen by kind: a Choreographer, a
 * scheduler, or, after a latch opens, another FrameSuspender. Each branch registers a cancellation
 * handler.
 */
package unnamed

import android.view.Choreographer
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

class FrameSuspender(val kind: Int) : CoroutineContext.Element {
    var target: Any? = null
    var source: Any? = null

    override val key: CoroutineContext.Key<*>
        get() = ContextKeys.frameClock

    suspend fun suspendUntil(onFrame: (Long) -> Any?): Any? {
        when (kind) {
            0 -> {
                val dispatcher = source as UiDispatcher
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val callback = FrameCallbackAdapter()
                    callback.continuation = continuation
                    callback.onFrame = onFrame
                    // When target is the dispatcher's own choreographer, the callback joins the
                    // dispatcher's batched list under its lock. Only the first waiter in a frame
                    // posts the shared frame callback, so ten waiters lead to one post. Any other
                    // choreographer gets the callback posted directly.
                    if (dispatcher.choreographer == target as Choreographer) {
                        synchronized(dispatcher.lock) {
                            dispatcher.frameCallbacks.add(callback)
                            if (!dispatcher.frameScheduled) {
                                dispatcher.frameScheduled = true
                                dispatcher.choreographer.postFrameCallback(dispatcher.frameCallback)
                            }
                        }
                        val cancelHandler = CancelLambda(3)
                        cancelHandler.first = dispatcher
                        cancelHandler.second = callback
                        // On cancellation, the handler receives the dispatcher and the callback to
                        // withdraw.
                        continuation.invokeOnCancellation(cancelHandler)
                    } else {
                        (target as Choreographer).postFrameCallback(callback)
                        val cancelHandler = CancelLambda(4)
                        cancelHandler.first = this@FrameSuspender
                        cancelHandler.second = callback
                        continuation.invokeOnCancellation(cancelHandler)
                    }
                }
            }
            1 -> {
                return suspendCancellableCoroutine<Any?> { continuation ->
                    val scheduler = source as FrameScheduler
                    val request = FrameRequest()
                    request.continuation = continuation
                    request.onFrame = onFrame
                    // The handle returned by the scheduler is disposed if the waiting coroutine is
                    // cancelled.
                    val handle = scheduler.schedule(request, target as ScheduleTarget)
                    val disposeHandler = DisposeLambda(7)
                    disposeHandler.handle = handle
                    continuation.invokeOnCancellation(disposeHandler)
                }
            }
            else -> {
                // Waits until the latch opens, then hands the frame request to the wrapped clock.
                val latch = source as Latch
                // Reading the flag under the latch lock lets an open latch skip suspension
                // entirely.
                val isOpen = synchronized(latch.lock) { latch.isOpen }
                if (!isOpen) {
                    suspendCancellableCoroutine<Any?> { continuation ->
                        synchronized(latch.lock) {
                            (latch.awaiters as ArrayList<Any?>).add(continuation)
                        }
                        val cancelHandler = CancelLambda(9)
                        cancelHandler.first = latch
                        cancelHandler.second = continuation
                        // The handler holds the latch and the continuation so a cancelled waiter
                        // can be removed from awaiters.
                        continuation.invokeOnCancellation(cancelHandler)
                    }
                }
                // Once the latch is open, the request goes to the wrapped suspender, which can be
                // of any kind.
                return (target as FrameSuspender).suspendUntil(onFrame)
            }
        }
    }
}
