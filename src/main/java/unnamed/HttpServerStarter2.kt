/*
 * Implements a suspend lambda with four behaviours picked by `variant`: awaiting an async load for
 * an index, starting the HTTP server foreground service with retries, scrolling a list to an
 * index, and snapping a positioned state to an index once it is ready. `invoke` calls `create`,
 * which copies the variant, the captured object and the index into a fresh instance, and then runs
 * `invokeSuspend(Unit)` on that instance. `label` and `ifOn` keep the resume point between
 * suspensions, with their roles swapped in variant 1. Each branch records its resume point before
 * it suspends, so a later resume continues in the right place.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Log
import com.fentedor.plain.services.HttpServerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HttpServerStarter2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Resume point; variant 1 keeps its remaining attempts here instead.
    @JvmField
    var label: Int = 0

    /**
     * Selects the behaviour: 0 for the deferred load, 1 for the server start, 2 for the list
     * scroll, and any other value for the positioned snap; it is fixed for the life of an
     * instance.
     */
    @JvmField
    val variant: Int

    /**
     * The object the body works on, such as a DeferredSource, ListController or PositionedState;
     * variant 1 starts with none and stores its Context here before the retry delay so that a
     * resumed run reuses it.
     */
    @JvmField
    var captured: Any? = null

    // Index argument; variant 1 keeps its resume point here instead.
    @JvmField
    var ifOn: Int = 0

    /**
     * Builds variants 2 and 3 with arity 2 and the captured object and index already set.
     */
    constructor(ifOn: Int, completion: Continuation<*>?, variant: Int, captured: Any?) : super(2, completion) {
        this.variant = variant
        this.captured = captured
        this.ifOn = ifOn
    }

    /**
     * Builds the server-start variant; label, ifOn and captured keep their defaults, so the first
     * `invokeSuspend` takes the fresh-start path.
     */
    constructor(arity: Int, completion: Continuation<*>?) : super(arity, completion) {
        variant = 1
    }

    /**
     * Builds variant 0 around a DeferredSource and the index to load.
     */
    constructor(owner: DeferredSource, completion: Continuation<*>?, ifOn: Int) : super(2, completion) {
        variant = 0
        captured = owner
        this.ifOn = ifOn
    }

    /**
     * The scope in `value` is ignored; only the variant, the captured object and the index carry
     * over, and any variant above 2 is rebuilt as variant 3.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        return when (variant) {
            0 -> HttpServerStarter2(captured as DeferredSource, completion, ifOn)
            1 -> HttpServerStarter2(2, completion)
            2 -> HttpServerStarter2(ifOn, completion, 2, captured as ListController)
            else -> HttpServerStarter2(ifOn, completion, 3, captured as PositionedState)
        }
    }

    /**
     * Each branch casts the receiver only to check its type. The result is either the body's value
     * or COROUTINE_SUSPENDED.
     */
    override fun invoke(ordinal: Any?, value: Any?): Any? {
        return when (variant) {
            0 -> (create(ordinal as CoroutineScope, value as Continuation<*>) as HttpServerStarter2).invokeSuspend(Unit)
            1 -> (create(ordinal as CoroutineScope, value as Continuation<*>) as HttpServerStarter2).invokeSuspend(Unit)
            2 -> (create(ordinal as CoroutineScope, value as Continuation<*>) as HttpServerStarter2).invokeSuspend(Unit)
            else -> (create(ordinal as PositionScope, value as Continuation<*>) as HttpServerStarter2).invokeSuspend(Unit)
        }
    }

    // Runs the block with this lambda as its continuation; returns COROUTINE_SUSPENDED if it suspends.
    private fun callSuspending(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    override fun invokeSuspend(result: Any?): Any? {
        val SUSPENDED = COROUTINE_SUSPENDED
        return when (variant) {
            0 -> {
                var outcome = result
                // Label 0 is the first run; label 1 is a resume after the await, where `result` is
                // the awaited value and is returned after the failure check.
                if (label != 0) {
                    if (label == 1) {
                        AppUiHelpers.throwOnFailure(outcome)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    AppUiHelpers.throwOnFailure(outcome)
                    // The load for index ifOn starts before label becomes 1, so a resume skips
                    // straight to returning the awaited value.
                    val deferred = (captured as DeferredSource).loader().loadAsync(ifOn)
                    label = 1
                    outcome = callSuspending { deferred.await() }
                    if (outcome === SUSPENDED) {
                        outcome = SUSPENDED
                    }
                }
                outcome
            }
            1 -> {
                var outcome: Any? = Unit
                var attempts: Int
                val context: Context
                // ifOn 0 is the first run, with three attempts. ifOn 1 is a resume after the retry
                // delay, where label holds the attempts that were left, and one of them is used up
                // here. Example: the first start fails with 3 left, the delay suspends, and the
                // resume continues with 2.
                if (ifOn != 0) {
                    if (ifOn != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    attempts = label
                    context = captured as Context
                    AppUiHelpers.throwOnFailure(result)
                    attempts--
                } else {
                    AppUiHelpers.throwOnFailure(result)
                    context = AppContext.instance
                    attempts = 3
                }
                // Every failure uses one attempt on both the suspended and the direct path, so the
                // start is tried at most three times, 500 ms apart. After the last failure Unit is
                // returned without an error.
                while (attempts > 0) {
                    try {
                        context.startForegroundService(Intent(context, HttpServerService::class.java))
                        break
                    } catch (th: Exception) {
                        val message = th.toString()
                        Log.e("PlainCast", message)
                        PlatformHelpers.logError(message)
                        // Context, attempts and resume point are saved before the delay so that a
                        // resumed run carries on the same countdown.
                        captured = context
                        label = attempts
                        ifOn = 1
                        if (callSuspending { delay(500L) } === SUSPENDED) {
                            outcome = SUSPENDED
                            break
                        }
                        attempts--
                    }
                }
                outcome
            }
            2 -> {
                var outcome: Any? = Unit
                if (label != 0) {
                    if (label == 1) {
                        AppUiHelpers.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    AppUiHelpers.throwOnFailure(result)
                    val scroller = (captured as ListController).scroller
                    val index = ifOn
                    label = 1
                    // The scroll result is discarded; the branch returns Unit whether scrollTo
                    // finishes at once or after a resume.
                    if (callSuspending { scroller.scrollTo(index) } === SUSPENDED) {
                        outcome = SUSPENDED
                    }
                }
                outcome
            }
            else -> {
                val position = captured as PositionedState
                if (label != 0) {
                    if (label != 1) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    AppUiHelpers.throwOnFailure(result)
                } else {
                    AppUiHelpers.throwOnFailure(result)
                    label = 1
                    // Waits until the state is ready. The snap below runs on both the direct path
                    // and the resumed path.
                    if (callSuspending { position.awaitReady() } === SUSPENDED) {
                        return SUSPENDED
                    }
                }
                // Snaps to the offset that positionOf gives for index ifOn.
                position.snapTo(0.0f, position.positionOf(ifOn), true)
                Unit
            }
        }
    }
}
