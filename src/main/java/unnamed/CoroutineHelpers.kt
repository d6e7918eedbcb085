package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

object CoroutineHelpers {
    /**
     * IoLauncher.runOnIo for a hand-written state machine that passes its own continuation: returns
     * the result, or COROUTINE_SUSPENDED and later resumes the continuation with it.
     */
    fun runOnIo(block: suspend CoroutineScope.() -> Any?, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { IoLauncher.runOnIo(block) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
