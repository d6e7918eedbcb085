package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay

/** The ports that the web server tries, in order, and a wait for a busy one. */
object PortProbe {
    @JvmStatic
    var ports: List<Int> = listOf(8080, 8081)

    /**
     * Waits up to [timeoutMs] for [port] to become free; true when it is. For a hand-written state
     * machine: returns the result, or COROUTINE_SUSPENDED and later resumes [continuation] with it.
     */
    @JvmStatic
    fun waitUntilFree(port: Int, timeoutMs: Long, continuation: Continuation<*>): Any? {
        @Suppress("UNCHECKED_CAST")
        return (suspend { awaitFree(port, timeoutMs) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }

    private suspend fun awaitFree(port: Int, timeoutMs: Long): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (ServerHealthProbe.isPortInUse(port)) {
            if (System.currentTimeMillis() >= end) return false
            delay(100L)
        }
        return true
    }
}
