/*
 * Runs five pointer-input and sequence coroutines from one class, with kind choosing which one;
 * each is a resumable state machine that reads label to find where it stopped. create copies the
 * captured arguments into a fresh task for a new completion, and stores the receiver in scope, or
 * in firstArg for kind 2. invoke then starts that task with the unit value. Before each suspending
 * call, a branch saves its live locals into scope or firstArg and sets label, so the resume lands
 * in the matching case. Each branch rethrows a failed result through rethrowIfFailure before going
 * on.
 */
package unnamed

import java.lang.invoke.VarHandle
import java.util.concurrent.CancellationException
import kotlinx.coroutines.isActive

class CoroutineTask : RestrictedLambda, Lambda2 {
    /**
     * Resume point. 0 is the first run, and each branch has its own set of valid labels. Any other
     * value ends in the illegal-state error.
     */
    var label: Int = 0
    /**
     * Usually the pointer scope, kept across suspensions. Kind 2 keeps the value it just yielded
     * here instead, and kind 3 clears it before waiting for the release.
     */
    var scope: Any? = null
    /**
     * Selects the behaviour in both create and invokeSuspend. Any value other than 0 to 3 takes
     * the last branch.
     */
    val kind: Int
    /**
     * Holds a different thing for each kind: the context (0), the saved down change (1), the
     * sequence scope (2), the selection state (3) or the pointer pass (4).
     */
    var firstArg: Any? = null
    val secondArg: Any?

    constructor(secondArg: Any?, completion: CoroutineCont?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.secondArg = secondArg
    }

    constructor(firstArg: Any?, secondArg: Any?, completion: CoroutineCont?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * Receives the coroutine receiver as value. Kind 2 puts it in firstArg because its scope slot
     * later holds the pending yielded value.
     */
    override fun create(value: Any?, completion: CoroutineCont): CoroutineCont {
        when (kind) {
            0 -> {
                return CoroutineTask(firstArg as CoroutineCtx, secondArg as Lambda2, completion, 0).also {
                    it.scope = value
                }
            }
            1 -> {
                return CoroutineTask(secondArg as PressCallbacks, completion, 1).also {
                    it.scope = value
                }
            }
            2 -> {
                return CoroutineTask(secondArg as Lambda0, completion, 2).also {
                    it.firstArg = value
                }
            }
            3 -> {
                return CoroutineTask(firstArg as SelectionState, secondArg as TapAction, completion, 3).also {
                    it.scope = value
                }
            }
            else -> {
                return CoroutineTask(firstArg as PointerPass, secondArg as ValueRef, completion, 4).also {
                    it.scope = value
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Runs a new task rather than this one, so each call starts at label 0 with its own state.
        return (create(p1, p2 as CoroutineCont) as CoroutineTask).invokeSuspend(UnitValue.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                // Repeats the block while the context is active, waiting for all pointers to lift in between
                val context = firstArg as CoroutineCtx
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val pointerScope: PointerAwaitScope
                // Holds a cancellation caught from the block or from a wait. Step 0 rethrows it
                // only if the context has stopped being active.
                var error: CancellationException? = null
                var step: Int
                // Label 1 resumes after the block and label 2 after the all-up wait. A
                // cancellation there turns into step 0 instead of propagating. Label 3 resumes
                // after the recovery wait.
                when (label) {
                    0 -> {
                        ErrorReporter.rethrowIfFailure(result)
                        pointerScope = scope as PointerAwaitScope
                        step = 1
                    }
                    1 -> {
                        pointerScope = scope as PointerAwaitScope
                        step = try {
                            ErrorReporter.rethrowIfFailure(result)
                            2
                        } catch (e: CancellationException) {
                            error = e
                            0
                        }
                    }
                    2 -> {
                        pointerScope = scope as PointerAwaitScope
                        step = try {
                            ErrorReporter.rethrowIfFailure(result)
                            1
                        } catch (e: CancellationException) {
                            error = e
                            0
                        }
                    }
                    3 -> {
                        pointerScope = scope as PointerAwaitScope
                        ErrorReporter.rethrowIfFailure(result)
                        step = 1
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Step 1 runs the block, step 2 waits for every pointer to lift on the Final pass,
                // and step 0 recovers from a cancellation. For example, if the block is cancelled
                // while the context is still active, error is set, step 0 waits for all up, and
                // step 1 runs the block again.
                while (true) {
                    when (step) {
                        0 -> {
                            // A cancellation seen after the context ended propagates; one seen
                            // while it is still active is swallowed.
                            if (!context.isActive) {
                                throw error!!
                            }
                            scope = pointerScope
                            // Label 3 resumes straight into step 1 without a catch, so a
                            // cancellation in this wait is not turned back into step 0.
                            label = 3
                            if (PointerGestures.awaitAllUp(pointerScope, PointerPass.Final, this) === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            // Once the context is inactive, the loop ends normally instead of
                            // running the block again.
                            if (!context.isActive) {
                                return UnitValue.INSTANCE
                            }
                            step = try {
                                val block = secondArg as Lambda2
                                scope = pointerScope
                                label = 1
                                if (block.invoke(pointerScope, this) === suspended) {
                                    return suspended
                                }
                                2
                            } catch (e: CancellationException) {
                                error = e
                                0
                            }
                        }
                        else -> {
                            scope = pointerScope
                            step = try {
                                label = 2
                                if (PointerGestures.awaitAllUp(pointerScope, PointerPass.Final, this) === suspended) {
                                    return suspended
                                }
                                1
                            } catch (e: CancellationException) {
                                error = e
                                0
                            }
                        }
                    }
                }
            }
            1 -> {
                // Reports a press on the first down and a release once that pointer is no longer pressed
                val callbacks = secondArg as PressCallbacks
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val pointerScope: PointerAwaitScope
                val down: PointerChange
                var event: Any? = null
                var step: Int
                // Label 1 resumes with the first down change. Label 2 resumes with the next
                // pointer event and reads the down back from firstArg.
                when (label) {
                    0 -> {
                        ErrorReporter.rethrowIfFailure(result)
                        pointerScope = scope as PointerAwaitScope
                        scope = pointerScope
                        label = 1
                        val first = TapGestures.awaitFirstDown(pointerScope, this, 2)
                        if (first === suspended) {
                            return suspended
                        }
                        down = first as PointerChange
                        // onPress fires as soon as the first down arrives, before any later event
                        // is seen.
                        callbacks.onPress()
                        step = 0
                    }
                    1 -> {
                        pointerScope = scope as PointerAwaitScope
                        ErrorReporter.rethrowIfFailure(result)
                        down = result as PointerChange
                        callbacks.onPress()
                        step = 0
                    }
                    2 -> {
                        down = firstArg as PointerChange
                        pointerScope = scope as PointerAwaitScope
                        ErrorReporter.rethrowIfFailure(result)
                        event = result
                        step = 1
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Step 0 waits for the next Main-pass event. Step 1 looks for a change with the
                // down's id that is still pressed: if one is found it waits again, and if none is
                // found it calls onRelease and finishes. Changes for other pointers never keep the
                // loop going.
                outer@ while (true) {
                    if (step != 0) {
                        val changes = (event as PointerEventData).changes
                        val size = changes.size
                        for (index in 0 until size) {
                            val change = changes[index] as PointerChange
                            if (PointerIdOps.equal(change.id, down.id) && change.pressed) {
                                step = 0
                                continue@outer
                            }
                        }
                        callbacks.onRelease()
                        return UnitValue.INSTANCE
                    }
                    scope = pointerScope
                    // The down is parked in firstArg because the label 2 resume has no other place
                    // to get it from.
                    firstArg = down
                    label = 2
                    event = pointerScope.awaitEvent(PointerPass.Main, this)
                    if (event === suspended) {
                        return suspended
                    }
                    step = 1
                }
            }
            2 -> {
                // Yields the producer's values until it returns null
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                var pending: Any? = null
                val sequenceScope: SequenceYieldScope
                var step: Int
                when (label) {
                    0 -> {
                        ErrorReporter.rethrowIfFailure(result)
                        sequenceScope = firstArg as SequenceYieldScope
                        step = 0
                    }
                    1 -> {
                        pending = scope
                        sequenceScope = firstArg as SequenceYieldScope
                        ErrorReporter.rethrowIfFailure(result)
                        step = 1
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Step 0 calls the producer. A non-null value is stored in scope, yielded, and the
                // task suspends; on resume, label 1 sees pending as non-null and loops back to
                // step 0. A null value sets pending to null and breaks out. For example, a
                // producer returning a, b, then null yields twice and then returns unit.
                while (true) {
                    if (step != 0) {
                        if (pending == null) {
                            break
                        }
                        step = 0
                    } else {
                        val next = (secondArg as Lambda0).invoke()
                        if (next != null) {
                            firstArg = sequenceScope
                            scope = next
                            label = 1
                            // The task returns suspended after every yield, whatever yieldValue
                            // returns.
                            sequenceScope.yieldValue(next, this)
                            return suspended
                        }
                        pending = null
                        step = 1
                    }
                }
                return UnitValue.INSTANCE
            }
            3 -> {
                // Runs the tap action when a press ends without cancellation and nothing is selected
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val released: Any?
                when (label) {
                    // Label 2 resumes with the release result. Labels 0 and 1 share the code
                    // below: label 0 first awaits a down on the Main pass, and label 1 resumes
                    // with that down.
                    2 -> {
                        ErrorReporter.rethrowIfFailure(result)
                        released = result
                    }
                    0, 1 -> {
                        val pointerScope: PointerAwaitScope
                        val down: Any?
                        if (label == 0) {
                            ErrorReporter.rethrowIfFailure(result)
                            pointerScope = scope as PointerAwaitScope
                            scope = pointerScope
                            label = 1
                            down = TapGestures.awaitDown(pointerScope, PointerPass.Main, this)
                            if (down === suspended) {
                                return suspended
                            }
                        } else {
                            pointerScope = scope as PointerAwaitScope
                            ErrorReporter.rethrowIfFailure(result)
                            down = result
                        }
                        val change = down as PointerChange
                        // Nothing else is needed after the release, so scope is cleared before the
                        // Initial-pass wait.
                        scope = null
                        label = 2
                        released = PointerWaits.awaitRelease(pointerScope, change, PointerPass.Initial, this)
                        if (released === suspended) {
                            return suspended
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The action runs only when the release result is false and the selection state's
                // current() is null. A true result, or any current selection, skips it.
                if (!(released as Boolean) && (firstArg as SelectionState).current() == null) {
                    (secondArg as TapAction).invoke()
                }
                return UnitValue.INSTANCE
            }
            else -> {
                // Waits for a release, an exit or a consumed / out-of-bounds change and stores the outcome in the ref
                val ref = secondArg as ValueRef
                val suspended = SuspendMarker.COROUTINE_SUSPENDED
                val consumed = ConsumedResult.INSTANCE
                val pointerScope: PointerAwaitScope
                // finalEvent is the Final-pass copy that step 2 inspects, and event is the event
                // from the pass stored in firstArg that step 1 inspects.
                var finalEvent: Any? = null
                var event: Any? = null
                var step: Int
                // Labels 1 and 2 resume with the awaited event and jump straight to the step that
                // inspects it.
                when (label) {
                    0 -> {
                        ErrorReporter.rethrowIfFailure(result)
                        pointerScope = scope as PointerAwaitScope
                        step = 0
                    }
                    1 -> {
                        pointerScope = scope as PointerAwaitScope
                        ErrorReporter.rethrowIfFailure(result)
                        event = result
                        step = 1
                    }
                    2 -> {
                        pointerScope = scope as PointerAwaitScope
                        ErrorReporter.rethrowIfFailure(result)
                        finalEvent = result
                        step = 2
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Step 0 waits on the pass held in firstArg. Step 1 decides the outcome or moves
                // on to a Final-pass wait. Step 2 stores the consumed result if any change was
                // consumed, and otherwise starts over at step 0.
                loop@ while (true) {
                    when (step) {
                        0 -> {
                            val pass = firstArg as PointerPass
                            scope = pointerScope
                            label = 1
                            event = pointerScope.awaitEvent(pass, this)
                            if (event === suspended) {
                                return suspended
                            }
                            step = 1
                        }
                        1 -> {
                            val pointerEvent = event as PointerEventData
                            val changes = pointerEvent.changes
                            val size = changes.size
                            // The first change that is not released decides the outcome. An event
                            // of type 2 stores ExitResult. Otherwise, if any change is consumed or
                            // outside the bounds, the consumed result is stored. Failing both, the
                            // task waits for the Final pass.
                            for (index in 0 until size) {
                                if (!PointerChecks.isReleased(changes[index] as PointerChange)) {
                                    if (pointerEvent.type == 2) {
                                        ref.value = ExitResult.INSTANCE
                                        return UnitValue.INSTANCE
                                    }
                                    val count = changes.size
                                    for (other in 0 until count) {
                                        val change = changes[other] as PointerChange
                                        // The bounds test uses the owner's config and the scope's
                                        // current bounds size, and every change in the event is
                                        // checked, not only the unreleased one.
                                        if (change.isConsumed() || PointerChecks.isOutside(change, pointerScope.owner.config, pointerScope.boundsSize())) {
                                            ref.value = consumed
                                            return UnitValue.INSTANCE
                                        }
                                    }
                                    scope = pointerScope
                                    label = 2
                                    finalEvent = pointerScope.awaitEvent(PointerPass.Final, this)
                                    if (finalEvent === suspended) {
                                        return suspended
                                    }
                                    step = 2
                                    continue@loop
                                }
                            }
                            // This line is reached only when every change is released, and the
                            // result wraps the event's first change. An empty change list also
                            // reaches here, and the index then throws.
                            val change = changes[0] as PointerChange
                            val released = ChangeResult()
                            released.change = change
                            // The fence keeps the write of change ordered before the result is
                            // published through the ref. A reader that sees the new ref value
                            // therefore sees its change.
                            VarHandle.storeStoreFence()
                            ref.value = released
                            return UnitValue.INSTANCE
                        }
                        else -> {
                            val changes = (finalEvent as PointerEventData).changes
                            val size = changes.size
                            for (index in 0 until size) {
                                if ((changes[index] as PointerChange).isConsumed()) {
                                    ref.value = consumed
                                    return UnitValue.INSTANCE
                                }
                            }
                            step = 0
                        }
                    }
                }
            }
        }
    }
}
