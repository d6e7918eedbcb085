/*
 * A two-argument suspend lambda that runs block inside an OwnedScope built from scope and the
 * caller's coroutine context. invoke makes a fresh copy through create, which keeps the
 * CoroutineScope in result, and starts it; label 0 runs block, and label 1 resumes after block
 * suspended. kind is copied unchanged by create and does not change what invokeSuspend does.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ScopedBlockContinuation(
    @JvmField val block: Callable2,
    @JvmField val scope: ScopeOwner,
    completion: ContinuationHandle?,
    @JvmField val kind: Int,
) : KSuspendLambda(2, completion), Callable2 {

    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun create(value: Any?, completion: ContinuationHandle?): ContinuationHandle {
        val continuation = when (kind) {
            0 -> ScopedBlockContinuation(block, scope, completion, 0)
            1 -> ScopedBlockContinuation(block, scope, completion, 1)
            2 -> ScopedBlockContinuation(block, scope, completion, 2)
            else -> ScopedBlockContinuation(block, scope, completion, 3)
        }
        continuation.result = value
        return continuation
    }

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope as CoroutineScope, completion as ContinuationHandle) as ScopedBlockContinuation)
            .invokeSuspend(UnitValue.INSTANCE)

    override fun invokeSuspend(value: Any?): Any? {
        var outcome: Any? = UnitValue.INSTANCE
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(value)
                val scopedContext = OwnedScope(scope, (result as CoroutineScope).coroutineContext)
                // label moves to 1 before the call, so a resume after suspension enters the second
                // branch instead of running block again.
                label = 1

                if (block.invoke(scopedContext, this) === suspended) {
                    outcome = suspended
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(value)
            }
            else -> {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                outcome = null
            }
        }
        return outcome
    }
}
