// Stand-in for kotlin.sequences.SequenceScope under the name SequenceYieldScope; yieldValue is its yield called
// with the caller's continuation.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias SequenceYieldScope = SequenceScope<Any?>

fun SequenceScope<Any?>.yieldValue(value: Any?, continuation: Continuation<*>): Any? {
    val step: suspend SequenceScope<Any?>.() -> Unit = { yield(value) }
    @Suppress("UNCHECKED_CAST")
    return step.startCoroutineUninterceptedOrReturn(this, continuation as Continuation<Unit>)
}
