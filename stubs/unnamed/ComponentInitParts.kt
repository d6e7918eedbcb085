// Stand-in for the library pieces ComponentInitTask's library kinds use under invented names: a runner taking a
// block with its project and options (kind 0), InfiniteTransition's per-animation state (kind 3), and material3's
// modal bottom sheet pieces (kinds 4-5): the sheet (SheetController, the ModalSheetState) with its specs under
// their other names, the predictive-back progress (BackProgress), the launched sheet moves (SheetLambda,
// ProgressLambda) and completion handlers (CompletionLambda); also the sheet's anchored-drag animation that
// ScaleAnimationCoroutine runs (ScaleOwner, AnimationScope, AnimationStep, animate) and the purchase pieces of
// SuspendBlockLambda (PurchaseRunner, PurchaseRequest).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** What a runner works on. */
interface Project

/** How a runner runs. */
interface RunOptions

/** Runs [action] for [project] with [options]. */
fun interface ActionRunner {
    fun run(action: () -> Any?, project: Project, options: RunOptions)
}

/** InfiniteTransition: [refreshNeeded] asks its animations to restart. */
class InfiniteTransitionState {
    @JvmField
    val refreshNeeded = StateImpl(false)
}

/** One animation of an infinite transition, between [initialValue] and [targetValue]. */
class InfiniteAnimationState(
    @JvmField var initialValue: Any?,
    @JvmField var targetValue: Any?,
    @JvmField val typeConverter: VectorConverter,
    @JvmField val transition: InfiniteTransitionState,
) {
    @JvmField var animation: TargetAnimation? = null
    @JvmField var isFinished = false
    @JvmField var startOnNextFrame = false
}

/** The modal bottom sheet's state. */
typealias SheetController = ModalSheetState

/** The spec used when the sheet shows. */
var ModalSheetState.showSpec: MotionSpec
    get() = expandedAnimation
    set(value) {
        expandedAnimation = value
    }

/** The spec used when the sheet hides. */
var ModalSheetState.hideSpec: MotionSpec
    get() = hiddenAnimation
    set(value) {
        hiddenAnimation = value
    }

/** The spec the sheet settles with. */
var ModalSheetState.settleSpec: MotionSpec
    get() = currentAnimation
    set(value) {
        currentAnimation = value
    }

/** The sheet's anchored-draggable state. */
val ModalSheetState.dragState: ModalSheetStateHolder
    get() = state

fun ModalSheetStateHolder.anchors(): AnchorSet = currentAnchors()

/** The predictive-back progress, an Animatable<Float>. */
typealias BackProgress = FloatAnimatable

/** Moves the back progress: kind 1 returns it to 0. */
class ProgressLambda(private val progress: BackProgress, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) progress.animateTo(0f) else progress.snapTo(0f)
    }
}

/** Moves the sheet: kind 0 to partly expanded, kind 1 hidden. */
class SheetLambda(private val sheet: ModalSheetState, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) sheet.partialExpand() else sheet.hide()
    }
}

/** A job's completion handler by kind: 5 runs [action]; 1 runs the callback in [captured2]. */
class CompletionLambda(@JvmField val kind: Int) : (Throwable?) -> Unit {
    @JvmField var action: (() -> Any?)? = null
    @JvmField var captured1: Any? = null
    @JvmField var captured2: Any? = null

    override fun invoke(cause: Throwable?) {
        when (kind) {
            1 -> (captured2 as (() -> Any?)?)?.invoke()
            else -> action?.invoke()
        }
    }
}

/** The anchored-draggable state a sheet animation moves: its offset state and the holder of its sheet state. */
class ScaleOwner(@JvmField val offsetState: Any?, @JvmField val stateHolder: Any?)

/** AnchoredDragScope: [dragTo] moves the offset. */
fun interface AnimationScope {
    fun dragTo(value: Float, velocity: Float)
}

/**
 * An animation step by kind: kind 0 is animate()'s block in an anchored drag, dragging [scope] to each value and
 * recording it in [previous]. As a running animation's scope it has a [currentValue] and can [stop].
 */
class AnimationStep(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var scope: AnimationScope? = null
    @JvmField var previous: TextSource? = null
    @JvmField var currentValue: Any? = null
    @JvmField var stopped = false

    fun stop() {
        stopped = true
    }

    override fun invoke(value: Any?, velocity: Any?): Any? {
        currentValue = value
        scope?.dragTo((value as Number).toFloat(), (velocity as Number).toFloat())
        previous?.startValue = (value as Number).toFloat()
        return Unit
    }
}

/** animate(initialValue, targetValue, initialVelocity, spec, block): with no frames, one step at the target. */
suspend fun animate(initial: Float, target: Float, velocity: Float, spec: Any?, block: (Any?, Any?) -> Any?) {
    block(target, 0f)
}

/** A purchase to run. */
interface PurchaseRequest

/** Runs a purchase. */
fun interface PurchaseRunner {
    suspend fun execute(request: PurchaseRequest)
}
