package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

object ScopeRunner {
    /** Runs the block in a child scope of the caller and returns its result once all its children are done. */
    suspend fun <T> runScoped(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    suspend fun <T> runInScope(block: suspend CoroutineScope.() -> T): T = runScoped(block)
}
