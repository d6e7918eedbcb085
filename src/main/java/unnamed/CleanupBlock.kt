package unnamed

import com.fentedor.plain.shizuku.ISpawnService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The last stage of a timed call. When the spawn failed on a bound service, [route] runs on that
 * service first; then [cleanup] unbinds. Each has the last budget, and their own failures are only
 * logged, so the caller sees the spawn's failure.
 */
class CleanupBlock(
    val bound: ValueRef,
    val cleanup: suspend () -> Any?,
    val call: TimedCall,
    val route: suspend (ISpawnService) -> Unit,
    val failure: ValueRef,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val service = bound.value
        if (failure.value != null && service is ISpawnService) {
            runCatching { call.runWithBudget("stop", call.lastNanos) { route(service) } }
        }
        runCatching { call.runWithBudget("unbind", call.lastNanos, cleanup) }
    }
}
