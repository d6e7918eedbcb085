/*
 * Runs one of three suspend jobs chosen by kind; any other kind throws NullPointerException.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// kind selects which of the merged tasks runs
class DelayedTaskCoroutine(val kind: Int) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            0 -> {
                // Stores the current time in milliseconds only when checkPending reports zero,
                // then runs the handler either way.
                if ((DispatchersHolder.checkPending() as Number).toLong() == 0L) {
                    DispatchersHolder.storeValue(System.currentTimeMillis())
                }
                DeepLinkHandler.execute()
            }
            1 -> {
                val enabled = DispatchersHolder2.read() as Boolean
                // Applies the flag read just above on the main dispatcher.
                withContext(Dispatchers.Main, MainThreadUpdate(enabled, null))
            }
            2 -> DeepLinkHandler.execute()
            else -> throw NullPointerException()
        }
    }
}
