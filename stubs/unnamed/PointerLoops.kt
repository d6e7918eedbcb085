// Stand-in for Compose foundation's awaitEachGesture (PointerLoops: runs a gesture block in this host's await scope,
// PointerAwaitScope, again after each gesture) and for a text field's gesture block run in a coroutine scope of its
// own (PointerGestureBlock). This host feeds no pointer events, so the blocks wait until they are cancelled.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

object PointerLoops {
    /** Calls [block] (a suspend function of the await scope, called with its continuation) for each gesture. */
    @JvmStatic
    suspend fun awaitEachGesture(scope: PointerInputScope, block: Any?): Any? {
        val awaitScope = PointerAwaitScope(PointerOwner(scope.viewConfiguration))
        while (true) {
            currentCoroutineContext().ensureActive()
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                @Suppress("UNCHECKED_CAST")
                (block as Function2<Any?, Any?, Any?>).invoke(awaitScope, continuation)
            }
        }
    }
}

/** Detects the text field's taps and drags over [text] laid out as [layout]; called with (coroutine scope, continuation). */
class PointerGestureBlock(
    @JvmField val scope: PointerInputScope,
    @JvmField val text: TextHolder?,
    @JvmField val layout: Any?,
    completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(coroutineScope: Any?, continuation: Any?): Any? {
        val awaitEvents = suspend { PointerLoops.awaitEachGesture(scope) { s: Any?, c: Any? -> (s as PointerAwaitScope).awaitEvent(PointerPass.Main, c as Continuation<*>) } }
        return (awaitEvents as Function1<Any?, Any?>).invoke(continuation)
    }
}
