/*
 * Wraps a Job as a suspend block that joins it; every switchingId takes the same path, so the id
 * only labels the instance.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Suspends until the given job has completed
class JobJoinCoroutine(val job: Job, val switchingId: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (switchingId) {
            0 -> this.job.join()
            1 -> this.job.join()
            else -> this.job.join()
        }
    }
}
