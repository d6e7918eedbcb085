// Stand-in for Compose animation-core's Animatable over Dp values and its specs (tween, snap) under invented names
// (Animator, Dimension, AnimationSpecs, TweenSpec, SnapSpec), and for foundation's press interactions as
// AnimateFloatLambda / SnapToValueCoroutine / SuspendBlockLambda name them (TimeStamp, TimeWrapper, TimeExpired).
// There are no frames: an animation reaches its target at once.
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A Dp value. */
data class Dimension(@JvmField val value: Float) {
    companion object {
        /** Dp(value). */
        @JvmStatic
        fun of(value: Float): Dimension = Dimension(value)
    }
}

/** Animatable: [state] holds the current value; [animateTo] sets it. */
open class Animator(initial: Dimension = Dimension(0f)) {
    @JvmField
    val state = MutableStateFlow(initial)

    suspend fun animateTo(target: Dimension) {
        state.value = target
    }

    companion object {
        /** Animates [animatable] to [target] along [spec] from [vector]'s velocity. */
        @JvmStatic
        suspend fun animate(spec: Any?, target: Float, vector: Any?, animatable: Any?) {
            (animatable as? Animator)?.animateTo(Dimension(target))
        }
    }
}

/** The spec, velocity vector and animatable an [AnimatorOwner] animates with. */
class AnimatorState(@JvmField val spec: Any?, @JvmField val vector: Any?, @JvmField val animatable: Any?)

interface AnimatorOwner {
    val animator: AnimatorState
}

/** The bounds between which a value snaps back. */
class SnapBounds(@JvmField val lower: Dimension, @JvmField val upper: Dimension)

class SnapRange(@JvmField val low: Dimension, @JvmField val high: Dimension)

/** The scope a snap runs for. */
interface ScopeBase

/** Animates [animator] to [target] along [spec]. */
suspend fun animateSnap(animator: Animator, target: Dimension, spec: Any?, scope: ScopeBase) {
    animator.animateTo(target)
}

object AnimationSpecs {
    /** tween(durationMillis, easing) with the delay left at its default (mask bit 2). */
    @JvmStatic
    fun tween(durationMillis: Int, mask: Int, easing: Easing): TweenAnimSpec = TweenAnimSpec(durationMillis, 0, easing)
}

class TweenSpec @JvmOverloads constructor(
    @JvmField val durationMillis: Int = 300,
    @JvmField val delayMillis: Int = 0,
    @JvmField val easing: Easing = Easings.linear,
)

class SnapSpec @JvmOverloads constructor(@JvmField val delayMillis: Int = 0)

/** A press at the packed [position]. */
class TimeStamp(@JvmField val position: Long)

/** The release of [press]. */
class TimeWrapper(@JvmField val press: TimeStamp)

/** The cancellation of [press]. */
class TimeExpired(@JvmField val press: Any?)

/** AnimationVector1D: one float component. */
class FloatVector(@JvmField var value: Float)

typealias Vector1 = FloatVector

/** Called with each step of an animation. */
fun interface FrameUpdate {
    fun invoke(step: Any?): Any?
}

/** Called after each frame of an animation. */
fun interface FrameCompletion {
    fun invoke(): Any?
}

/** An animation's target, readable as state. */
class AnimationTarget(initial: Any?) {
    @JvmField
    val valueState = StateImpl(initial)
}

/** MotionDurationScale, another name for [DurationScale]. */
typealias MotionScale = DurationScale

object ContextKeys {
    @JvmField
    val motionScale: kotlin.coroutines.CoroutineContext.Key<DurationScale> = DurationScale.Key

    /** The frame clock's key: Compose's MonotonicFrameClock. */
    @JvmField
    val frameClock: kotlin.coroutines.CoroutineContext.Key<*> = androidx.compose.runtime.MonotonicFrameClock.Key
}
