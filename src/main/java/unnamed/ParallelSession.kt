package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The parallel-screen session: its state and, after a failure, the failure's code (see ActivationFailure). */
object ParallelSession {
    val state = MutableStateFlow(ParallelState.IDLE)

    val errorCode = MutableStateFlow<String?>(null)
}
