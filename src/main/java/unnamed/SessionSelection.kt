package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The client id (hex) that the phone has selected, or null. */
object SessionSelection {
    val flow = MutableStateFlow<String?>(null)
}
