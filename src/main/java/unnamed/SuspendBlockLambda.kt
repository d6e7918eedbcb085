/*
 * Small suspend helpers, each taking a Long amount that becomes a time stamp, a duration or an
 * animation input, and passing work on to flows, text selection, animation or a purchase runner.
 */
package unnamed

import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.Job

/**
 * Emits only after the job finishes, however it ends, and emits the stamp first and then a wrapper
 * around that same stamp.
 */
suspend fun joinAndEmitTimes(job: Job, flow: FlowHolder, amount: Long) {
                        job.join()
                        val stamp = TimeStamp(amount)
        val wrapper = TimeWrapper(stamp)
                        flow.emit(stamp)
                        flow.emit(wrapper)
                    }

suspend fun selectText(selection: SelectionRequest, sequence: CharSequence, classifier: TextClassifier, amount: Long) {
        selection.select(sequence, amount, classifier)
    }

suspend fun animateSource(source: CameraSource, scope: x34, text: TextSource, amount: Long) {
    val target = source.measure(amount)
    val mirror = MirrorContentLambda(11).also { it.first = scope; it.second = text; it.third = source }
    ErrorReporter.animateFloat(0.0f, target, block = mirror)
            }

suspend fun runPurchase(state: StateFragment, runner: PurchaseRunner, request: PurchaseRequest, amount: Long) {
                val callback = state.controller
                if (callback != null) {
                    // When a controller is set, it is invoked with the amount as a duration before
                    // the request runs. A null controller goes straight to execution.
                    val value = DurationValue.of(amount)
                    (callback as suspend (Any?) -> Any?).invoke(value)
                }
                runner.execute(request)
            }

/**
 * Keeps at most one live stamp: an earlier stamp is emitted as expired and cleared, then the new
 * one is emitted and stored. With a null flow nothing is emitted, but the holder still updates.
 */
suspend fun mirrorTimeStamp(flow: FlowHolder?, holder: MutableStateHolder, amount: Long) {
        val value = holder.value
        if (value != null) {
            val expired = TimeExpired(value)
            flow?.emit(expired)
            holder.value = null
        }
        val stamp = TimeStamp(amount)
        flow?.emit(stamp)
        holder.value = stamp
    }
