/*
 * Runs block as a single job in a scope built from context plus this controller as its exception
 * handler. Callers can start the job again or cancel it. restartJob cancels any running job before
 * launching a fresh one. cancelJob and stopJob both cancel with the same cause and clear job.
 */
package unnamed

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class ScopedJobController(
    private val context: CoroutineContext,
    private val block: suspend CoroutineScope.() -> Unit
) : JobObserver, CoroutineExceptionHandler {

    private val scope = CoroutineScope(this.context + this)
    private var job: Job? = null

    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler

    override fun handleException(ctx: CoroutineContext, exception: Throwable) {
        val debugHandler = ctx[ExceptionListener] as ExceptionListener?
        debugHandler?.onException(this, exception)
        // If the given context has no exception handler, the exception is rethrown. An
        // ExceptionListener, if present, is told first.
        val fallback = this.context[CoroutineExceptionHandler] ?: throw exception
        fallback.handleException(ctx, exception)
    }

    override fun cancelJob() {
        job?.cancel(JobCancellation(1))
        job = null
    }

    override fun stopJob() {
        job?.cancel(JobCancellation(1))
        job = null
    }

    override fun restartJob() {
        if (job != null) {
            job?.cancel("Old job was still running!")
        }

        job = scope.launch(block = block)
    }

}
