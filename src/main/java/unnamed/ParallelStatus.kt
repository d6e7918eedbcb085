package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** What the UI shows of the parallel screen: the last failure's message and whether a start is pending. */
object ParallelStatus {
    val errorMessage = MutableStateFlow("")

    val pending = MutableStateFlow(false)
}
