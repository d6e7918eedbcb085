// Stand-in for androidx.concurrent's AbstractResolvableFuture internals: the future's state (FutureState),
// its listener list node (ListenerNode, also a modifier node holding a listener) and the atomic helper (an
// ErrorReporter) that updates them, here the synchronized one.
package unnamed

import java.util.concurrent.Executor

/** The future's three atomically updated fields: its value, listener stack and waiter stack. */
open class FutureState {
    @JvmField @Volatile var value: Any? = null
    @JvmField @Volatile var listeners: ListenerNode? = null
    @JvmField @Volatile var waiters: WaiterNode? = null
}

/**
 * One listener of a future: the task, the executor it runs on, and the next listener. The same name is also a
 * modifier node that holds a [listener] (ListenerNodeElement's).
 */
open class ListenerNode @JvmOverloads constructor(@JvmField val task: Runnable? = null, @JvmField val executor: Executor? = null) :
    ModifierNode() {
    @JvmField var next: ListenerNode? = null
    @JvmField var listener: ((Any?) -> Any?)? = null
}

/** The atomic helper that guards the future's fields with the future's own lock. */
class SynchronizedFutureHelper : ErrorReporter() {
    override fun setPrev(waiter: WaiterNode, next: WaiterNode?) {
        waiter.next = next
    }

    override fun setThread(waiter: WaiterNode, thread: Thread?) {
        waiter.thread = thread
    }

    override fun casCompletion(future: FutureState, expect: ListenerNode?, update: ListenerNode?): Boolean =
        synchronized(future) {
            if (future.listeners !== expect) return false
            future.listeners = update
            true
        }

    override fun casValue(future: FutureState, expect: Any?, update: Any?): Boolean =
        synchronized(future) {
            if (future.value !== expect) return false
            future.value = update
            true
        }

    override fun casNext(future: FutureState, expect: WaiterNode?, update: WaiterNode?): Boolean =
        synchronized(future) {
            if (future.waiters !== expect) return false
            future.waiters = update
            true
        }
}

/** AbstractResolvableFuture's statics: its atomic helper (Y). */
object ResolvableFutureStatics {
    @JvmField val Y: ErrorReporter = SynchronizedFutureHelper()
}
