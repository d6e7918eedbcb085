package unnamed

import kotlinx.coroutines.flow.first

/** What turning touch control on asks of the user, by the accessibility service's state. */
enum class PromptAction {
    /** The service runs: nothing to ask. */
    NONE,

    /** The service is turned on but not running. */
    RECONNECT,

    /** The service is not turned on. */
    ENABLE,
}

/** Runtime flags the touch-input toggle reads. */
object BuildFlags {
    /** Whether a parallel screen runs, which a change of its touch input restarts. */
    val debug: Boolean
        get() = ParallelSession.state.value == ParallelState.ACTIVE
}

/**
 * Work launched by the touch settings, by [id]: 23 waits until the parallel screen has stopped;
 * 24 and 25 (a touch-control dialog cancelled) turn touch control off again.
 */
class RestoreLambda(private val arity: Int, completion: Any?, private val id: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? {
        when (id) {
            23 -> ParallelSession.state.first { it == ParallelState.IDLE || it == ParallelState.FAILED }
            else -> {
                BasePreference.write(AccessGate, false)
                MirrorConfig.refresh()
            }
        }
        return Unit
    }
}
