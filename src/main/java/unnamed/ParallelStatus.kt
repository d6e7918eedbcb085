package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * What the UI shows of the parallel screen, under the names FlowEmitter 5 uses: the last failure's
 * message and whether a start is pending are the Main screen's own (MirrorConfig's error and starting).
 */
object ParallelStatus {
    val errorMessage: MutableStateFlow<String>
        get() = MirrorConfig.errorMessage

    val pending: MutableStateFlow<Boolean>
        get() = MirrorConfig.starting
}
