package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Small coroutine bodies switched by [kind], started as `CastSetupTask(2, null, kind)` (arity, completion, kind).
 * Kind 2, which ServerHealthProbe.awaitCheck runs on IO, stops the running web server.
 */
class CastSetupTask(
    arity: Int,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        when (kind) {
            2 -> stopServer()
            else -> TODO("CastSetupTask kind $kind")
        }
}
