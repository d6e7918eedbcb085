// Stand-in for androidx.activity's OnBackPressedCallback under the name BackCallback (its handleOnBack* calls
// reach the onBack* members the first commit's callback overrides) and BackEventCompat under BackEvent; the
// predictive-back progress (BackGestureHandler, a FloatAnimatable), the dismiss action (DeferredAction), and the
// launched moves of the progress (ScreenMirrorLambda 20: back to 0 on cancel; BackEventLambda 0 and 1: to the
// gesture's progress).
package unnamed

import androidx.activity.BackEventCompat
import androidx.activity.OnBackPressedCallback
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

typealias BackEvent = BackEventCompat

typealias BackGestureHandler = FloatAnimatable

typealias DeferredAction = () -> Any?

abstract class BackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    abstract fun onBackPressed()

    open fun onBackCancelled() {}

    open fun onBackProgressed(np: BackEvent) {}

    open fun onBackStarted(np: BackEvent) {}

    final override fun handleOnBackPressed() = onBackPressed()

    final override fun handleOnBackCancelled() = onBackCancelled()

    final override fun handleOnBackProgressed(backEvent: BackEventCompat) = onBackProgressed(backEvent)

    final override fun handleOnBackStarted(backEvent: BackEventCompat) = onBackStarted(backEvent)
}

/** Kind 20: the back gesture was cancelled, so its progress goes back to 0. */
class ScreenMirrorLambda(private val owner: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            20 -> (owner as StatefulCallback).callback.animateTo(0f)
            else -> throw IllegalStateException("ScreenMirrorLambda $kind")
        }
    }
}

/** Kinds 0 (progressed) and 1 (started): the back progress follows the gesture's. */
class BackEventLambda(private val owner: StatefulCallback, private val event: BackEvent, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.callback.snapTo(event.progress)
    }
}
