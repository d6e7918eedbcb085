package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs RunLoopHost.T0 (variant 0) or RunLoopHost.U0 (any other variant).
class RunLoopCoroutine(
    val host: RunLoopHost,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. The host call runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> host.T0()
            else -> host.U0()
        }
    }
}
