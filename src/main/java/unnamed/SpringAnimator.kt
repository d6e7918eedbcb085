/*
 * A suspend lambda over an AnimatedValue with four behaviours chosen by `variant`: a linear tween
 * to 1 that shortens as the value nears 1, an animation to 0 with no spec, a 550 tween to 1 with
 * standard easing, and an instant snap to 1. invoke builds a fresh copy through create and runs
 * its invokeSuspend at once. invokeSuspend is a two-state machine on `label` that starts the
 * animation in state 0 and, when resumed in state 1, only rethrows a failed result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SpringAnimator(owner: AnimatedValue, continuation: Continuation<*>?, variant: Int) :
    SuspendFunctionBase(2, continuation), BinaryFunction {
    /**
     * `label` is 0 before the animation starts and 1 once it has been requested.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val variant: Int = variant

    @JvmField
    val owner: AnimatedValue = owner

    /**
     * create ignores `value` and copies only owner and variant, so each invocation gets its own
     * label starting at 0.
     */
    @Override
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (variant) {
            0 -> SpringAnimator(owner, completion, 0)
            1 -> SpringAnimator(owner, completion, 1)
            2 -> SpringAnimator(owner, completion, 2)
            else -> SpringAnimator(owner, completion, 3)
        }
    }

    /**
     * The result is whatever invokeSuspend returns, so a caller sees COROUTINE_SUSPENDED while the
     * animation is still running.
     */
    @Override
    override fun invoke(o: Any?, o1: Any?): Any? {
        val scope = o as CoroutineScope?
        val completion = o1 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, completion) as SpringAnimator).invokeSuspend(Unit)
            1 -> (create(scope, completion) as SpringAnimator).invokeSuspend(Unit)
            2 -> (create(scope, completion) as SpringAnimator).invokeSuspend(Unit)
            else -> (create(scope, completion) as SpringAnimator).invokeSuspend(Unit)
        }
    }

    @Override
    override fun invokeSuspend(result: Any?): Any? {
        var outcome: Any? = Unit
        val owner = this.owner
        when (variant) {
            0 -> {
                val state = this.label
                // A label other than 0 or 1 means resume before invoke and is reported through
                // Failures.illegalState.
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The closer the value already is to 1, the shorter the animation.
                    val scaled = ((1.0f - (owner.currentValue() as Number).toFloat()) * 4800.0f).toInt()
                    val duration = if (scaled < 16) 16 else scaled
                    val spec = AnimationSpecs.tween(duration, 2, Easings.linear)
                    // label is set before animateTo because that call may resume this
                    // continuation, and the resumed invokeSuspend must find state 1 rather than
                    // start another animation.
                    this.label = 1
                    if (AnimatedValue.animateTo(owner, 1.0f, spec, this, 12) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            1 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = 1
                    if (AnimatedValue.animateTo(owner, 0.0f, null, this, 14) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            2 -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    // Here the tween length is fixed at 550 whatever the current value is.
                    val spec = AnimationSpecs.tween(550, 2, Easings.standard)
                    this.label = 1
                    if (AnimatedValue.animateTo(owner, 1.0f, spec, this, 12) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
            else -> {
                val state = this.label
                if (state != 0) {
                    if (state == 1) {
                        ResultChecks.throwOnFailure(result)
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultChecks.throwOnFailure(result)
                    this.label = 1
                    // Variant 3 jumps straight to 1 without a spec, and a suspended snap is passed
                    // back to the caller in the same way.
                    if (owner.snapTo(1.0f, this) === COROUTINE_SUSPENDED) {
                        outcome = COROUTINE_SUSPENDED
                    }
                }
                return outcome
            }
        }
    }
}
