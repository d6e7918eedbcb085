package unnamed

import com.fentedor.plain.shizuku.UserServiceConnection
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Variant 0 runs a step on the main thread and then waits for the deferred result.
// Variant 1 cancels the deferred and, when the flag is set, runs the release step on
// the main thread.
class DeferredAwaitCoroutine(
    val deferred: CompletableDeferred<*>,
    val state: as3,
    val config: ServiceConfig,
    private val shizuku: UserServiceConnection?,
    private val variant: Int,
) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        when (variant) {
            0 -> {
                // The main-thread step completes before the await begins, so the deferred is only
                // awaited after that step has run.
                withContext(Dispatchers.Main.immediate, MainThreadStep(state, config, shizuku, null, 4))
                return deferred.await()
            }

            else -> {
                // Cancelling comes first, so a caller awaiting this deferred is cancelled even
                // when state.e is false and no release step runs.
                deferred.cancel()
                if (state.e) {
                    withContext(Dispatchers.Main.immediate, ReleaseStep(config, shizuku, null, 24))
                }
                return Unit
            }
        }
    }
}
