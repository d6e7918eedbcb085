/*
 * Records the target, then passes it to Animator.animate together with the spec, vector and
 * animatable read from owner.animator.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class AnimateFloatLambda(private val owner: AnimatorOwner) {
    private var floatValue: Float = 0f

    suspend operator fun invoke(scope: CoroutineScope, target: Float) {
        floatValue = target
        val animatorState = owner.animator
        val animatorSpec = animatorState.spec
        val animatorVector = animatorState.vector
        val animatable = animatorState.animatable
        Animator.animate(animatorSpec, floatValue, animatorVector, animatable)
    }
}
