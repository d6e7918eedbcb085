/*
 * Animates toward the anchor position of a target state, starting from the owner's current offset
 * with the given initial velocity and the sheet's current animation spec.
 */
package unnamed

class ScaleAnimationCoroutine(
    private val owner: ScaleOwner,
    private val initialVelocity: Float
) : suspend (AnimationScope, MapDraggableAnchors, Any?) -> Unit {
    override suspend fun invoke(scope: AnimationScope, anchors: MapDraggableAnchors, targetState: Any?) {
        val top = anchors.positionOf(targetState)
        // A NaN position for the target means no animation starts.
        if (!top.isNaN()) {
            val floatRef = TextSource()
            // A NaN current offset makes the animation start from 0.
            val scaleInitialValue = if ((owner.offsetState as Listener2).currentValue().isNaN()) {
                0.0f
            } else {
                (owner.offsetState as Listener2).currentValue()
            }
            floatRef.startValue = scaleInitialValue
            val currentAnimation = ((owner.stateHolder as StateHolder).state as ModalSheetState).currentAnimation
            val step = AnimationStep(0)
            step.scope = scope
            step.previous = floatRef
            animate(scaleInitialValue, top, initialVelocity, currentAnimation, step)
        }
    }
}
