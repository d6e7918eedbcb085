/*
 * Holds the modifier-local key for the input session and two suspend-style functions that start a
 * text input session from a modifier node. establishTextInputSession requires an attached node and
 * looks the key up in the layout node's modifier locals. Only when no entry is found does it go on
 * to startTextInputSession, which hands the block to the owner's startInputSession. Each function
 * reuses a passed frame of its own type whose sign bit is set, clearing that bit, and otherwise
 * wraps a new frame. On resume, label 1 rethrows a failure or throws through throwNothingValue.
 */
package unnamed

object TextInputSessions {
    @JvmField
    val inputSessionKey: ModifierLocalKey = ModifierLocalKey(DefaultValueProvider(14))

    @JvmStatic
    fun establishTextInputSession(
        element: ModifierNodeElementHolder,
        block: SessionBlock,
        continuation: ContinuationImplBase,
    ) {
        val frame: EstablishSessionContinuation
        if (continuation is EstablishSessionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = EstablishSessionContinuation(continuation)
        }
        val suspension = frame.result
        when (frame.label) {
            0 -> {
                ErrorReporter.rethrowIfFailure(suspension)
                if (element.node.isAttached) {
                    val owner: TextInputModifierNode = NodeAccess.requireOwner(element)
                    val locals = NodeAccess.layoutNode(element).modifierLocals as ModifierLocalMap
                    // A non-null entry leads to ThreadGuard.raise instead of starting a second
                    // session.
                    if (LocalLookup.get(locals, inputSessionKey) == null) {
                        frame.label = 1
                        startTextInputSession(owner, block, frame)
                        return
                    }
                    ThreadGuard.raise()
                    return
                }
                Errors.checkFailed("establishTextInputSession called from an unattached node")
            }
            1 -> {
                ErrorReporter.rethrowIfFailure(suspension)
                Errors.throwNothingValue()
            }
            else -> Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        }
    }

    @JvmStatic
    fun startTextInputSession(
        owner: TextInputModifierNode,
        block: Lambda2,
        continuation: ContinuationImplBase,
    ) {
        val frame: StartSessionContinuation
        if (continuation is StartSessionContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            frame = continuation
        } else {
            frame = StartSessionContinuation(continuation)
        }
        val suspension = frame.result
        when (frame.label) {
            0 -> {
                ErrorReporter.rethrowIfFailure(suspension)
                frame.label = 1
                (owner as PlatformOwner).startInputSession(block, frame)
            }
            1, 2 -> {
                ErrorReporter.rethrowIfFailure(suspension)
                Errors.throwNothingValue()
            }
            else -> Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
