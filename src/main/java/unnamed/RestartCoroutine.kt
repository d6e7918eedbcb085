/*
 * Runs one suspend action chosen by mode. Each branch casts target to its own type and reads value
 * as a count, an amount or a delay in milliseconds. Some branches run once, one loops until
 * cancelled, and one finishes by failing a waiting continuation.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.withContext

class RestartCoroutine(private val mode: Int, private val target: Any, private val value: Long) {
    suspend fun run() {
        when (mode) {
            0 -> (target as ControllerHolder).handler.dispatch(value)

            // A notification is launched on IO only when the worker call returns true.
            1 -> if (EntitlementContinuation.worker.call(IsEnabledCall(value, target as cs, null)))
                IoLauncher.launchIo(Notification2(0, null, false))

            2 -> {
                // Waits value milliseconds before looking at the connection.
                kotlinx.coroutines.delay(value)
                val connection = target as ConnectionWrapper

                synchronized(connection.lock) {
                    // The check and the restart run under the connection's lock, and happen only
                    // if the connection is not released and not stopping or stopped; the order is
                    // reset, then stop, then start.
                    if (!connection.isReleased() &&
                        connection.state != ConnectionState2.STOPPING && connection.state != ConnectionState2.STOPPED) {
                        Log.d("CXCP", "Restarting $connection...")
                        connection.handle.reset()
                        connection.stop()
                        connection.start()
                    }
                }
            }

            3 -> {
                val dataFlow = target as MutableStateHolder
                // Calls the holder's function every value milliseconds and never returns normally;
                // it ends only through cancellation, which delay raises.
                while (true) {
                    (dataFlow.value as () -> Any?).invoke()
                    kotlinx.coroutines.delay(value)
                }
            }

            4 -> (target as ff).animateTo(DurationValue(value), Focus.defaultSpec)
            5 -> {
                val recognizer = target as a64
                // Returns quietly when there is no selection or no classifier handler.
                val text = recognizer.currentSelection() ?: return
                val selected = text.first as TextContent
                val range = (text.second as ss4).a
                val classifier = (recognizer.classifierHandler ?: return) as SelectionRequest
                DurationValue(value)
                // Nothing to classify for an empty text or a collapsed range
                if (selected.isEmpty() || ss4.d(range)) {
                    return
                }
                // The classification task runs in the classifier's own context.
                withContext(
                    classifier.context,
                    ScopedTask(classifier, TextClassifyTask(range, null, classifier, selected), null, 14)
                )
                return
            }
            6 -> {
                val context = target as SuspendHolder
                // The wait is split as value minus 8 and then 8; for example, 100 becomes 92 and
                // then 8. A non-positive delay returns at once, and a null continuation makes this
                // branch do nothing.
                kotlinx.coroutines.delay(value - 8)
                kotlinx.coroutines.delay(8)
                // Fails the waiting continuation once the time is up
                context.continuation?.resumeWith(Result.failure(TimeoutExceededException(value)))
            }
            else -> {
                // Same flow as mode 5, except that prepare runs first and the selection's first
                // item is a String.
                val timer = target as TextHolder
                timer.prepare()
                val output = timer.currentSelection() ?: return
                val selected = output.first as String
                val text = (output.second as ss4).a
                val classifier = (timer.classifierHandler ?: return) as SelectionRequest
                DurationValue(value)
                if (selected.isEmpty() || ss4.d(text)) {
                    return
                }
                withContext(
                    classifier.context,
                    ScopedTask(classifier, TextClassifyTask(text, null, classifier, selected), null, 14)
                )
                return
            }
        }
    }
}
