/*
 * Runs an action in a coroutine between a start and a stop lifecycle event, and resumes a waiting
 * continuation on ON_DESTROY. The start event launches a job in the scope that calls the action's
 * collect while holding the mutex, and stores the job in the shared holder. The stop event cancels
 * and clears that job.
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

class LifecycleJobObserver : LifecycleObserver {

    lateinit var startEvent: LifecycleEvent
    lateinit var stopEvent: LifecycleEvent
    lateinit var jobHolder: StateHolder
    lateinit var scope: CoroutineScope
    lateinit var action: MultiCaseSuspendLambda
    lateinit var mutex: Mutex

    lateinit var continuation: CancellableContinuation<Unit>

    override fun onStateChanged(source: PolicyProvider, event: LifecycleEvent) {

        val holder = jobHolder

        if (event == startEvent) {

            holder.job = scope.launch {
                mutex.withLock {
                    action.collect()
                }
            }
            // Returning here means a start event is never also checked against the stop or destroy
            // events.
            return
        }

        if (event == stopEvent) {

            holder.job?.cancel(null)
            holder.job = null
        }

        if (event == LifecycleEvent.ON_DESTROY) {

            continuation.resume(Unit)
        }
    }
}
