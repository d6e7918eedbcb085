/*
 * Runs an animation frame by frame on the frame clock found in the coroutine's context, stepping
 * until `remaining` drops below 0.01 and then running one last frame if anything is left. Each
 * frame wraps the runner, the motion scale and `u` in a fresh callback object, and `jp` is invoked
 * after every frame. The `animating` flag rejects overlapping runs, and the finally block resets
 * it along with frame time and velocity, even on cancellation.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class AnimationRunner2 {
    @JvmField
    var target: AnimationTarget? = null

    @JvmField
    var lastFrameNanos: Long = 0L

    @JvmField
    var velocity: FloatVector? = null

    @JvmField
    var animating: Boolean = false

    @JvmField
    var remaining: Float = 0.0f

    suspend fun animateTo(u: FrameUpdate, jp: FrameCompletion) {
        if (this.animating) {
            StateErrors.raise("animateToZero called while previous animation is running")
        }
        // Without a motion-scale element in the context the scale is 1.0.
        val motionScale = coroutineContext[ContextKeys.motionScale] as MotionScale?
        val scale: Float = if (motionScale != null) motionScale.scaleFactor() else 1.0f
        this.animating = true
        try {
            // Step frame by frame until the remaining amount is negligible; a zero scale runs a single step.
            while (true) {
                if (Math.abs(this.remaining) < 0.01f) {
                    break
                }
                val step = FrameLambda(2)
                step.runner = this
                step.scale = scale
                step.onFrame = u
                // The fence orders the field writes before the callback object is handed to the
                // frame clock.
                VarHandle.storeStoreFence()
                awaitFrame(step)
                jp.invoke()
                if (scale == 0.0f) {
                    break
                }
            }
            if (Math.abs(this.remaining) != 0.0f) {
                val last = FrameTask(20)
                last.animator = this
                last.frameAction = u
                VarHandle.storeStoreFence()
                awaitFrame(last)
                jp.invoke()
            }
        } finally {
            this.lastFrameNanos = Long.MIN_VALUE
            this.velocity = zero
            this.animating = false
        }
    }

    /**
     * The clock's withFrame answer is returned as is: either a value, or COROUTINE_SUSPENDED, with
     * the continuation resumed later.
     */
    private suspend fun awaitFrame(callback: Any): Any? =
        suspendCoroutineUninterceptedOrReturn { continuation ->
            FrameClocks.clockFor(continuation.context).withFrame(callback, continuation)
        }

    companion object {
        @JvmField
        val zero: FloatVector = FloatVector(0.0f)
    }
}
