/*
 * Runs one of three pointer-gesture coroutines, chosen by kind, as a hand-written suspend state
 * machine. Kind 0 waits for the first pointer down and then passes the down event to
 * GestureDetection.handleGesture. Kind 1 waits for a down, waits until the touch slop is crossed,
 * reports the crossing to a drag callback and then tracks the drag. Kind 2 starts a press-reset
 * task, waits for a down and then an up or a cancellation, updating press state and calling a tap
 * handler on the way. invoke builds a fresh instance through create, and the fields label,
 * stateValue and saved carry locals across each suspension.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DispatchCoroutine : SuspendTask, BinaryFunction {
  /**
   * Resume point: 0 on the first run, and otherwise the number of the suspending call whose result
   * the next invokeSuspend receives.
   */
  @JvmField var label: Int = 0
  /**
   * Starts as the pointer scope given to create, then holds whichever local must survive the next
   * suspension (the scope, or the reset Job in kind 2).
   */
  @JvmField var stateValue: Any? = null
  /**
   * Picks the branch in create and invokeSuspend, and so fixes how the arg fields are cast.
   */
  @JvmField val kind: Int
  @JvmField val arg0: Any?
  @JvmField val arg1: FunctionMarker?
  @JvmField val arg2: FunctionMarker?
  @JvmField val arg3: Any?
  @JvmField var saved: Any? = null

  /**
   * Used for kinds 1 and 2, whose four captured values fit the arg slots directly.
   */
  constructor(
    arg0: Any?,
    arg1: FunctionMarker?,
    arg2: FunctionMarker?,
    arg3: Any?,
    continuation: CoroutineCont?,
    kind: Int
  ) : super(2, continuation) {
    this.kind = kind
    this.arg0 = arg0
    this.arg1 = arg1
    this.arg2 = arg2
    this.arg3 = arg3
  }

  /**
   * Kind 0 captures five values, so the action goes into saved and the remaining four go into the
   * arg slots.
   */
  constructor(
    action: PointerAction?,
    target: GestureTarget?,
    callback: CapturingCallback?,
    gestureAction: GestureAction?,
    capturingAction: CapturingAction?,
    continuation: CoroutineCont?
  ) : super(2, continuation) {
    kind = 0
    saved = action
    arg0 = target
    arg1 = callback
    arg2 = gestureAction
    arg3 = capturingAction
  }

  /**
   * Copies the captured values into a new instance bound to the continuation sk, so every run
   * starts at label 0; obj becomes stateValue, which label 0 reads as the pointer scope.
   */
  override fun create(obj: Any?, sk: CoroutineCont): CoroutineCont {
    return when (kind) {
      0 -> DispatchCoroutine(
        saved as PointerAction?, arg0 as GestureTarget?, arg1 as CapturingCallback?,
        arg2 as GestureAction?, arg3 as CapturingAction?, sk
      ).also { it.stateValue = obj }
      1 -> DispatchCoroutine(
        arg0 as DragTarget?, arg1 as DragCallback?, arg2 as PointerAction?, arg3 as PointerAction?, sk, 1
      ).also { it.stateValue = obj }
      else -> DispatchCoroutine(
        arg0 as CoroutineScope?, arg1 as PressHandler?, arg2 as TapHandler?, arg3 as PressScope?, sk, 2
      ).also { it.stateValue = obj }
    }
  }

  /**
   * The three branches are identical; each call starts a fresh copy with Unit as the first result.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    val done = UnitValue.INSTANCE
    val continuation = p2 as CoroutineCont
    return when (kind) {
      0 -> (create(p1, continuation) as DispatchCoroutine).invokeSuspend(done)
      1 -> (create(p1, continuation) as DispatchCoroutine).invokeSuspend(done)
      else -> (create(p1, continuation) as DispatchCoroutine).invokeSuspend(done)
    }
  }

  /**
   * Returns COROUTINE_SUSPENDED while a call is pending; on resume, result carries that call's
   * value, and any failure is rethrown by throwOnFailure.
   */
  override fun invokeSuspend(result: Any?): Any? {
    val done = UnitValue.INSTANCE
    when (kind) {
      0 -> {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        val pointerScope: PointerScope
        val downResult: Any?
        if (state != 0) {
          if (state != 1) {
            // Label 2 means handleGesture has finished, so only its failure matters.
            if (state == 2) {
              Results.throwOnFailure(result)
              return done
            }
            Errors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          pointerScope = stateValue as PointerScope
          Results.throwOnFailure(result)
          downResult = result
        } else {
          Results.throwOnFailure(result)
          pointerScope = stateValue as PointerScope
          val pass = EventPass.Initial
          // Stored before suspending so that a resume at label 1 can recover the scope.
          stateValue = pointerScope
          label = 1
          downResult = TapGestures.awaitFirstDown(pointerScope, false, pass, this)
          if (downResult === suspended) {
            return suspended
          }
        }
        val down = downResult as PointerChange
        val action = saved as PointerAction?
        val target = arg0 as GestureTarget?
        val callback = arg1 as CapturingCallback?
        val gestureAction = arg2 as GestureAction?
        val capturingAction = arg3 as CapturingAction?
        stateValue = null
        label = 2
        if (GestureDetection.handleGesture(
            pointerScope, down, action, target, callback, gestureAction, capturingAction, this
          ) !== suspended
        ) {
          return done
        }
        return suspended
      }
      1 -> {
        val dragCallback = arg1 as DragCallback
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        val slopHolder: FloatHolder
        val pointerScope: PointerScope
        val slopResult: Any?
        if (state == 2) {
          slopHolder = saved as FloatHolder
          pointerScope = stateValue as PointerScope
          Results.throwOnFailure(result)
          slopResult = result
        } else {
          val downResult: Any?
          if (state == 1) {
            pointerScope = stateValue as PointerScope
            Results.throwOnFailure(result)
            downResult = result
          } else if (state == 0) {
            Results.throwOnFailure(result)
            pointerScope = stateValue as PointerScope
            stateValue = pointerScope
            label = 1
            downResult = TapGestures.awaitFirstDownDefault(pointerScope, this, 2)
            if (downResult === suspended) {
              return suspended
            }
          } else if (state == 3) {
            Results.throwOnFailure(result)
            result as Boolean
            return done
          } else {
            Errors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          val down = downResult as PointerChange
          // A fresh holder for each gesture; the callback below writes into it during awaitSlop.
          slopHolder = FloatHolder()
          val pointerId = down.id
          val pointerType = down.type
          // records the distance travelled past the touch slop
          val slopCallback = CapturingCallback(12)
          slopCallback.target = slopHolder
          stateValue = pointerScope
          // Kept in saved so the over-slop value can still be read after a resume at label 2.
          saved = slopHolder
          label = 2
          slopResult = GestureDetection.awaitSlop(pointerScope, pointerId, pointerType, slopCallback, this)
          if (slopResult === suspended) {
            return suspended
          }
        }
        // A null change from awaitSlop ends the gesture without calling the drag callback.
        val change = slopResult as PointerChange? ?: return done
        PointValue.box(change.position)
        val overSlop = slopHolder.value
        // Receives the change that crossed the slop together with the distance past it, before any
        // drag tracking starts.
        dragCallback.invoke(change, overSlop)
        val pointerId = change.id
        // Drag tracking gets an action whose target is the same drag callback.
        val dragAction = CapturingAction(3)
        dragAction.target = dragCallback
        // Both slots are cleared before the final suspension, since nothing is read after
        // trackDrag.
        stateValue = null
        saved = null
        label = 3
        val dragResult = GestureDetection.trackDrag(pointerScope, pointerId, dragAction, this)
        if (dragResult === suspended) {
          return suspended
        }
        dragResult as Boolean
        return done
      }
      else -> {
        val scope = arg0 as CoroutineScope
        val pressScope = arg3 as PressScope
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val state = label
        val resetJob: Job
        val upResult: Any?
        if (state == 2) {
          resetJob = stateValue as Job
          Results.throwOnFailure(result)
          upResult = result
        } else {
          val pointerScope: PointerScope
          val downResult: Any?
          if (state == 1) {
            resetJob = saved as Job
            pointerScope = stateValue as PointerScope
            Results.throwOnFailure(result)
            downResult = result
          } else if (state == 0) {
            Results.throwOnFailure(result)
            pointerScope = stateValue as PointerScope
            // UNDISPATCHED makes the reset task begin running at once in the current thread,
            // before the down is awaited; its Job is passed with every later press-state task.
            resetJob = (arg0 as CoroutineScope).launch(
              start = CoroutineStart.UNDISPATCHED,
              block = PressResetTask(pressScope, null, 0) as suspend CoroutineScope.() -> Unit
            )
            stateValue = pointerScope
            // The Job lives in saved while the down is pending, and moves to stateValue (at 232)
            // while the up is pending.
            saved = resetJob
            label = 1
            downResult = TapGestures.awaitFirstDownDefault(pointerScope, this, 3)
            if (downResult === suspended) {
              return suspended
            }
          } else {
            Errors.fail("call to 'resume' before 'invoke' with coroutine")
            return null
          }
          val down = downResult as PointerChange
          down.consume()
          val pressHandler = arg1 as PressHandler?
          if (pressHandler !== TapGestures.NO_PRESS) {
            TapGestures.launchAwaitingReset(scope, resetJob, PressTask(pressHandler, pressScope, down, null))
          }
          stateValue = resetJob
          saved = null
          label = 2
          upResult = TapGestures.waitForUpOrCancellation(pointerScope, EventPass.Main, this)
          if (upResult === suspended) {
            return suspended
          }
        }
        val up = upResult as PointerChange?
        if (up == null) {
          TapGestures.launchAwaitingReset(scope, resetJob, PressStateTask(pressScope, null, 0))
        } else {
          up.consume()
          TapGestures.launchAwaitingReset(scope, resetJob, PressStateTask(pressScope, null, 1))
          (arg2 as TapHandler).invoke(PointValue.box(up.position))
        }
        return done
      }
    }
  }
}
