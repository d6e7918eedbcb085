package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The Tesla mode's VPN: whether it is up; its start error shows where the mirror's start errors show. */
object VpnState {
    val isRunning = MutableStateFlow(false)

    /** Another name for MirrorConfig.errorMessage. */
    val errorMessage: MutableStateFlow<String>
        get() = MirrorConfig.errorMessage
}
