// Stand-in for Compose foundation's DraggableState as the first commit's draggable state ScopedCollector
// implements it (DraggableState.perform: drag with the default priority), its drag scope (DragScopeSlot, over the
// real DragScope), the onDelta reader (StateProducer 4), its mutex (ResultSink, over the real MutatorMutex), the
// priority (ExecutionMode), the drag block and the caller's frame in their compiled forms (CoroutineTask2,
// SuspendContinuation) and the drag's coroutineScope body (CameraSessionCoroutine).
package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

interface DraggableState {
    /** Runs [task] on the drag scope under the state's mutex, with the default priority. */
    fun perform(task: CoroutineTask2, continuation: SuspendContinuation): Any?
}

/** A compiled `suspend DragScope.() -> Unit`: invoke(scope, continuation). */
interface CoroutineTask2 : Function2<Any?, Any?, Any?>

/** A caller's frame handed to [DraggableState.perform]. */
interface SuspendContinuation : Continuation<Any?> {
    companion object {
        /** Wraps any continuation. */
        @JvmStatic
        fun of(continuation: Continuation<Any?>): SuspendContinuation = object : SuspendContinuation {
            override val context: CoroutineContext get() = continuation.context

            override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
        }
    }
}

enum class ExecutionMode { Default, UserInput, PreventUserInput }

/** The drag scope: each drag step goes to the state's onDelta. */
class DragScopeSlot(@JvmField val kind: Int) : DragScope {
    @JvmField
    var owner: ScopedCollector? = null

    override fun dragBy(pixels: Float) {
        owner!!.producer.invoke(pixels)
    }
}

/** Kind 4: calls the latest onDelta that [state] holds with the drag step. */
class StateProducer(@JvmField val kind: Int) : UnaryFunction {
    @JvmField
    var state: MutableStateHolder? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = (state!!.value as (Any?) -> Any?).invoke(p1)
}

/** The draggable state's mutex. */
class ResultSink {
    @JvmField
    val mutex = MutatorMutex()
}

/** The body that the drag runs in coroutineScope: the task on the drag scope, under the mutex. */
class CameraSessionCoroutine(
    private val owner: ScopedCollector,
    private val task: CoroutineTask2,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Any? = {
            owner.sink.mutex.mutateWith(owner.slot, MutatePriority.Default) {
                suspendCoroutineUninterceptedOrReturn<Any?> { c -> task.invoke(this, c) }
            }
        }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
    }
}
