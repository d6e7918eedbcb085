/*
 * Collects flow values in one of two modes chosen by mode. Callers must set three untyped fields
 * before the first emit, and each branch casts them to the types it expects.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class JobLaunchingCollector(val mode: Int) : FlowCollector<Any?> {
    var jobHolder: Any? = null
    var scope: Any? = null
    var block: Any? = null

    public override suspend fun emit(event: Any?) {
        when (mode) {
            0 -> {
                val holder = jobHolder as es3
                val currentJob = holder.e as Job?
                // Cancel the previous job and wait for it before starting the next one.
                if (currentJob != null) {
                    currentJob.cancel(MutationInterruptedException())
                    currentJob.join()
                }
                val s = scope as CoroutineScope
                // UNDISPATCHED runs block in the emitting coroutine until its first suspension;
                // the new job is stored so the next emit can cancel it.
                holder.e = s.launch(start = CoroutineStart.UNDISPATCHED) {
                    (block as suspend (Any?) -> Unit)(event)
                }
            }
            else -> {
                // In any mode other than 0, each Boolean is mapped onto the holder's value: false
                // stays false, and true runs the stored two-argument function on the source's
                // values and keeps its Boolean result.
                val enabled = event as Boolean
                val source = scope as ValueStateSource
                (jobHolder as SettableValue).value = if (enabled) {
                    ((block as ComposeMutableState).value as (Any?, Any?) -> Any?).invoke(source.a.d0(), source.d.value) as Boolean
                } else {
                    false
                }
            }
        }
    }
}
