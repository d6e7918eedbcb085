package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The last error message to show to the user, or null. */
object UiMessages {
    val error = MutableStateFlow<String?>(null)
}
