package unnamed

import kotlinx.coroutines.CoroutineScope

// Runs im1.T0 (variant 0) or im1.U0 (any other variant).
class RunLoopCoroutine(
    val host: im1,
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
