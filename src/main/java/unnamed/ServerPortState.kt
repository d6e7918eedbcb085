package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The port that the running web server answers on; 0 while none runs. */
object ServerPortState {
    val port = MutableStateFlow(0)
}
