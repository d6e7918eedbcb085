package unnamed

import com.fentedor.plain.MainActivity
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The parallel screen's start, due once activation is done: the screen-capture consent is to be asked
 * from [due]'s activity; the capture path takes it from there (and clears it).
 */
object ParallelPrompt {
    val due = MutableStateFlow<MainActivity?>(null)

    fun show(activity: MainActivity?) {
        due.value = activity
    }
}
