/*
 * Turns back-gesture callbacks into coroutines: start and progress events launch BackEventLambda
 * in scope with codes 1 and 0, cancellation launches ScreenMirrorLambda, and a completed press
 * runs stopAction directly.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class StatefulCallback(persist: Boolean) : BackCallback(persist) {
    /**
     * scope and stopAction must be assigned before the first back event, or the lateinit read
     * throws.
     */
    lateinit var scope: CoroutineScope
    lateinit var callback: BackGestureHandler
    lateinit var stopAction: DeferredAction

    override fun onBackCancelled() {
        scope.launch(block = ScreenMirrorLambda(this, null, 20) as suspend CoroutineScope.() -> Unit)
    }

    override fun onBackPressed() {
        stopAction.invoke()
    }

    override fun onBackProgressed(np: BackEvent) {
        scope.launch(block = BackEventLambda(this, np, null, 0) as suspend CoroutineScope.() -> Unit)
    }

    override fun onBackStarted(np: BackEvent) {
        scope.launch(block = BackEventLambda(this, np, null, 1) as suspend CoroutineScope.() -> Unit)
    }
}
