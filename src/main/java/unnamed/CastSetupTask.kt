package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Small coroutine bodies switched by [kind], started as `CastSetupTask(2, null, kind)` (arity, completion, kind).
 * Kind 2, which ServerHealthProbe.awaitCheck runs on IO, stops the running web server; kind 9 (the touch
 * input toggle, AccessibilityPromptCoroutine mode 0) stops the parallel screen so that it restarts.
 */
class CastSetupTask(
    arity: Int,
    completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit =
        when (kind) {
            2 -> stopServer()
            9 -> {
                // A change of touch input restarts the parallel screen: it is stopped first.
                ParallelActivator.stopSession()
                Unit
            }
            else -> TODO("CastSetupTask kind $kind")
        }
}
