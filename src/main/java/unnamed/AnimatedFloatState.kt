/*
 * Animates a scrolled float value after a fling. fling hands off to snapFling, which runs the
 * animation through animateWithProgress with motionScale in the coroutine context, then reduces
 * the outcome to a single float. animateApproach picks a decay or a snap animation from the
 * decay's reach. All four lateinit fields must be set before any method or equals/hashCode runs,
 * or they throw UninitializedPropertyAccessException.
 */
package unnamed

import kotlinx.coroutines.withContext

class AnimatedFloatState : FlingHandler {
    lateinit var layoutProvider: ConfigHolder
    lateinit var decaySpec: DecaySpec
    lateinit var snapSpec: MotionSpec
    lateinit var motionScale: DurationScale

    /**
     * Both specs are compared with equals but layoutProvider by reference, and motionScale plays
     * no part.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AnimatedFloatState) {
            if (other.snapSpec == snapSpec && other.decaySpec == decaySpec) {
                return other.layoutProvider === layoutProvider
            }
        }
        return false
    }

    /**
     * Hashes the same three fields that equals compares, so equal instances get equal hashes.
     */
    override fun hashCode(): Int {
        val i = snapSpec.hashCode() * 31
        val i1 = (decaySpec.hashCode() + i) * 31
        return layoutProvider.hashCode() + i1
    }

    override suspend fun fling(target: FlingTarget, velocity: Float): Any? {
        return snapFling(target, velocity, DefaultCallbacks.ignoreOffset)
    }

    suspend fun animateWithProgress(target: ScrollTarget, velocity: Float, onOffset: (Float) -> Any?): Any? {
        // motionScale is added to the coroutine context for the whole animation, and onOffset gets
        // a final 0 once the block returns.
        val outcome = withContext(motionScale, SnapLambda(this, velocity, onOffset, target, null)) as AnimationOutcome
        onOffset(0.0f)
        return outcome
    }

    suspend fun snapFling(target: ScrollTarget, velocity: Float, onOffset: (Float) -> Any?): Any? {
        val outcome = animateWithProgress(target, velocity, onOffset) as AnimationOutcome
        val remaining = outcome.remaining.toFloat()
        val state = outcome.state
        // A zero remaining amount yields 0; otherwise the result is the animation state's current
        // value as a float.
        val f2 = if (remaining != 0.0f) (state.currentValue() as Number).toFloat() else 0.0f
        return f2
    }

    suspend fun animateApproach(
        target: ScrollTarget,
        offset: Float,
        velocity: Float,
        callback: ProgressCallback
    ): Any? {
        // With no distance or no velocity there is nothing to animate, so a state is built
        // straight from the inputs.
        if (Math.abs(offset) == 0.0f || Math.abs(velocity) == 0.0f) {
            return Utils.animationState(offset, velocity, 28)
        }
        val decaySpec = this.decaySpec
        Converters.floatConverter
        // The calculator predicts where a decay that starts at 0 with this velocity would stop.
        // For example, a predicted stop at 500 against an offset of 300 picks decay, and a
        // predicted stop at 200 picks the snap spec.
        val calculator = DecayCalculator(26)
        calculator.spec = decaySpec.spec
        val approach: Approach
        // Decay when it alone covers the offset, otherwise fall back to the snap spec.
        if (Math.abs((calculator.targetValue(Vector1(0.0f), Vector1(velocity)) as Vector1).value) >= Math.abs(offset)) {
            val decayApproach = DecayApproach(13, false)
            approach = decayApproach
            decayApproach.decay = decaySpec
        } else {
            val springApproach = SpringApproach()
            springApproach.spec = snapSpec
            approach = springApproach
        }
        // The caller gets only the state from the outcome, not the whole outcome.
        return (approach.animate(target, offset, velocity, callback) as AnimationOutcome).state
    }
}
