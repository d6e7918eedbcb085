package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Runs the app's background work on Dispatchers.IO. */
object IoLauncher {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** Starts the block in the app-wide scope on IO and returns at once. */
    @JvmStatic
    fun launchIo(block: suspend CoroutineScope.() -> Any?): Job = scope.launch { block() }

    @JvmStatic
    fun launchOnIo(block: suspend CoroutineScope.() -> Any?): Job = launchIo(block)

    /** Runs the block on IO and returns its result to the caller. */
    @JvmStatic
    suspend fun <T> runOnIo(block: suspend CoroutineScope.() -> T): T = withContext(Dispatchers.IO, block)
}
