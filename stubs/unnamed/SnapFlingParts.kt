// Stand-in for Compose foundation's snap-fling pieces that AnimatedFloatState uses under invented names: the fling
// behaviour (FlingHandler) and what it flings (FlingTarget, a ScrollTarget), the approach animations (Approach,
// DecayApproach, SpringApproach) with their outcome (AnimationOutcome, OutcomeState), the decay target calculator
// (DecayCalculator over sw3's FloatDecaySpec), and the snap run (SnapLambda). There are no frames: an approach
// scrolls its whole offset in one step and the fling settles with no velocity left.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A sheet's or snap's animation spec. */
typealias MotionSpec = SheetAnimationSpec

typealias FloatSpec = AnimSpec

typealias Converters = VectorConverters

/** What a fling moves. */
typealias FlingTarget = ScrollTarget

/** FlingBehavior: flings [target] with [velocity] and returns the velocity left. */
interface FlingHandler {
    suspend fun fling(target: FlingTarget, velocity: Float): Any?
}

object DefaultCallbacks {
    /** An offset callback that ignores the offset. */
    @JvmField
    val ignoreOffset: (Float) -> Any? = { Unit }
}

/** AnimationState after an approach: its value and the velocity left, read through [currentValue]. */
class OutcomeState(@JvmField val value: Float, @JvmField val velocity: Float) {
    fun currentValue(): Any? = velocity
}

/** The offset still to go after an animation, and the state it ended in. */
class AnimationOutcome(@JvmField val remaining: Number, @JvmField val state: OutcomeState)

/** Told of each step of an approach. */
fun interface ProgressCallback {
    fun onStep(delta: Float)
}

/** An approach animation toward a snap offset. */
interface Approach {
    suspend fun animate(target: ScrollTarget, offset: Float, velocity: Float, callback: ProgressCallback?): Any?
}

private fun approachInOneStep(target: ScrollTarget, offset: Float, callback: ProgressCallback?): AnimationOutcome {
    val used = target.scrollBy(offset)
    callback?.onStep(used)
    return AnimationOutcome(offset - used, OutcomeState(used, 0f))
}

/** A decay approach by kind. */
class DecayApproach(@JvmField val kind: Int, @JvmField val reverse: Boolean) : Approach {
    @JvmField
    var decay: DecaySpec? = null

    override suspend fun animate(target: ScrollTarget, offset: Float, velocity: Float, callback: ProgressCallback?): Any? =
        approachInOneStep(target, offset, callback)
}

/** An approach along [spec]. */
class SpringApproach : Approach {
    @JvmField
    var spec: MotionSpec? = null

    override suspend fun animate(target: ScrollTarget, offset: Float, velocity: Float, callback: ProgressCallback?): Any? =
        approachInOneStep(target, offset, callback)
}

/** The target of a decay from a start vector with a start velocity (kind 26). */
class DecayCalculator(@JvmField val kind: Int) {
    @JvmField
    var spec: FloatDecaySpec? = null

    fun targetValue(initial: FloatVector, velocity: FloatVector): Any? =
        FloatVector((spec ?: FloatDecaySpec()).getTargetValue(initial.value, velocity.value))
}

/** The snap fling run by AnimatedFloatState: the fling settles where it is, with no velocity left. */
class SnapLambda(
    private val owner: AnimatedFloatState,
    private val velocity: Float,
    private val onOffset: (Float) -> Any?,
    private val target: ScrollTarget,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        onOffset(0f)
        return AnimationOutcome(0f, OutcomeState(target.position.offset(), 0f))
    }
}
