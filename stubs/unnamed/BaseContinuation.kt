// Stand-in for the standard library's coroutine bases (kotlin.coroutines.jvm.internal.BaseContinuationImpl,
// ContinuationImpl, SuspendLambda, RestrictedSuspendLambda) under the names BaseContinuation, Continuation2, ContinuationImpl,
// ContinuationImplBase, SuspendLambdaBase, SuspendLambda, SuspendFunctionBase, SuspendTask, RestrictedLambda and
// KSuspendLambda, and for Continuation / CoroutineContext under CoroutineCont, ContinuationHandle and CoroutineCtx.
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineDispatcher

typealias CoroutineCont = Continuation<*>

typealias ContinuationHandle = Continuation<*>

typealias CoroutineCtx = CoroutineContext

/**
 * A state machine written by hand: invokeSuspend runs the body from the point its own label records and
 * returns COROUTINE_SUSPENDED or the body's result. A failed resumption reaches invokeSuspend as a
 * FailureMarker carrying the exception.
 */
abstract class BaseContinuation(completion: Continuation<*>?) : Continuation<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val completion = completion as Continuation<Any?>?

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion!!.context

    /** Resumes on the context's dispatcher, as an intercepted continuation of the standard library does. */
    final override fun resumeWith(result: Result<Any?>) {
        val context = context
        val dispatcher = context[ContinuationInterceptor] as? CoroutineDispatcher
        if (dispatcher != null && dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, Runnable { resumeHere(result) })
        } else {
            resumeHere(result)
        }
    }

    // The standard library's loop: a finished body hands its outcome up to its completion, and
    // completions that are also hand-written frames run in the same loop.
    private fun resumeHere(result: Result<Any?>) {
        var current = this
        var param = result
        while (true) {
            val completion = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(
                    param.fold({ it }, { e -> FailureMarker().also { it.exception = e } })
                )
                if (value === COROUTINE_SUSPENDED) {
                    return
                }
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (completion is BaseContinuation) {
                current = completion
                param = outcome
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }
}

/** The frame of a suspending function. */
abstract class Continuation2(completion: Continuation<*>?) : BaseContinuation(completion)

abstract class ContinuationImpl(completion: Continuation<*>?) : BaseContinuation(completion)

typealias ContinuationImplBase = BaseContinuation

/**
 * A suspending lambda: invoke(receiver, completion) calls create(receiver, completion) for a fresh frame and
 * runs its invokeSuspend.
 */
abstract class SuspendLambdaBase(arity: Int, completion: Continuation<*>?) : BaseContinuation(completion) {
    open fun create(value: Any?, completion: Continuation<*>): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}

typealias SuspendLambda = SuspendLambdaBase

typealias SuspendFunctionBase = SuspendLambdaBase

typealias SuspendTask = SuspendLambdaBase

/** A lambda with restricted suspension (sequence builders, pointer input scopes): it runs in no context. */
abstract class RestrictedLambda(arity: Int, completion: Continuation<*>?) : SuspendLambdaBase(arity, completion) {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext
}

/** A suspending lambda whose create takes a completion that may be null. */
abstract class KSuspendLambda(arity: Int, completion: Continuation<*>?) : BaseContinuation(completion) {
    open fun create(value: Any?, completion: Continuation<*>?): Continuation<*> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")
}
