// Stand-in for Compose foundation's pointer-input gesture pieces that the hand-written gesture coroutines
// (DispatchCoroutine, CoroutineTask, TimedUpdateCoroutine) call under invented names: the await scope
// (AwaitPointerEventScope), event passes, awaitFirstDown / waitForUpOrCancellation / drag and slop detection
// (TapGestures, GestureDetection, PointerGestures, PointerWaits), the press scope and the callbacks they take.
// The calls take the caller's frame as continuation, as compiled code does. This host feeds no pointer events,
// so an await stays suspended; the checks on changes read the change itself.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

enum class PointerPass { Initial, Main, Final }

typealias EventPass = PointerPass

/** PointerEvent: its [changes] and [type] (2 is Exit). */
class PointerEventData(@JvmField val changes: List<Any?>, @JvmField val type: Int)

/** What the await scope belongs to: the view configuration its checks read. */
class PointerOwner(@JvmField val config: Any?)

/** AwaitPointerEventScope: [awaitEvent] waits for the next pointer event on a pass. */
open class PointerAwaitScope(@JvmField val owner: PointerOwner) {
    @JvmField
    var size: Long = 0L

    fun boundsSize(): Long = size

    /** No pointer events arrive in this host, so the wait never ends. */
    fun awaitEvent(pass: PointerPass, continuation: Continuation<*>): Any? = COROUTINE_SUSPENDED
}

typealias PointerScope = PointerAwaitScope

/** Marks the function objects the gesture coroutines keep in their slots. */
interface FunctionMarker

fun interface DragCallback : FunctionMarker {
    fun invoke(change: PointerChange, overSlop: Float)
}

interface PointerAction : FunctionMarker

interface GestureTarget : FunctionMarker

interface GestureAction : FunctionMarker

interface DragTarget : FunctionMarker

/** onPress(position) run in the press scope. */
fun interface PressHandler : FunctionMarker {
    suspend fun onPress(scope: PressScope, position: Any?)
}

fun interface TapHandler : FunctionMarker {
    fun invoke(position: Any?)
}

/** A float that a callback writes (Ref.FloatRef). */
class FloatHolder {
    @JvmField
    var value: Float = 0f
}

/** A callback by kind; 12 records the distance past the touch slop in [target]. */
class CapturingCallback(@JvmField val kind: Int) : FunctionMarker {
    @JvmField
    var target: Any? = null

    fun invoke(change: PointerChange, overSlop: Float) {
        (target as? FloatHolder)?.value = overSlop
    }
}

/** An action by kind; 3 hands each drag change to [target], the drag callback. */
class CapturingAction(@JvmField val kind: Int) : FunctionMarker, (Any?) -> Any? {
    @JvmField var target: Any? = null
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    override fun invoke(change: Any?): Any? {
        val callback = target as? DragCallback
        if (callback != null && change is PointerChange) callback.invoke(change, 0f)
        return Unit
    }
}

/**
 * A lambda by kind over three captured values; 21 adds the channels of a changed state object [arg] (if it is in
 * the set [first]) from the notifier [second] to the list in the ref [third].
 */
class CapturingLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    override fun invoke(arg: Any?): Any? {
        if (kind == 21 && (first as Set<*>).contains(arg)) {
            val found = (second as ChangeNotifier).channelsByKey[arg] ?: return Unit
            val ref = third as ValueRef
            @Suppress("UNCHECKED_CAST")
            val sends = (ref.element ?: ArrayList<Any?>().also { ref.element = it }) as MutableList<Any?>
            if (found is HashedSet) found.elements.filterIsInstanceTo(sends, kotlinx.coroutines.channels.SendChannel::class.java)
            else sends.add(found)
        }
        return Unit
    }
}

/** PressGestureScope: a press is released, cancelled, or reset for the next one. */
class PressScope {
    @JvmField
    var released = false

    @JvmField
    var cancelled = false

    fun reset() {
        released = false
        cancelled = false
    }

    fun release() {
        released = true
    }

    fun cancel() {
        cancelled = true
    }
}

/** Resets [scope] for a new press. */
class PressResetTask(private val scope: PressScope, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) = scope.reset()
}

/** Runs [handler]'s onPress at [down]'s position. */
class PressTask(
    private val handler: PressHandler?,
    private val scope: PressScope,
    private val down: PointerChange,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        handler?.onPress(scope, down.position)
    }
}

/** Ends the press: cancels it (kind 0) or releases it (kind 1). */
class PressStateTask(private val scope: PressScope, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (kind == 0) scope.cancel() else scope.release()
    }
}

/** onPress and onRelease of a press. */
interface PressCallbacks {
    fun onPress()

    fun onRelease()
}

/** A selection: its current value, if any. */
fun interface SelectionState {
    fun current(): Any?
}

fun interface TapAction {
    fun invoke()
}

object TapGestures {
    /** The press handler that does nothing. */
    @JvmField
    val NO_PRESS = PressHandler { _, _ -> }

    @JvmStatic
    fun awaitFirstDown(scope: PointerAwaitScope, requireUnconsumed: Boolean, pass: PointerPass, continuation: Continuation<*>): Any? =
        scope.awaitEvent(pass, continuation)

    /** awaitFirstDown with its defaults. */
    @JvmStatic
    fun awaitFirstDown(scope: PointerAwaitScope, continuation: Continuation<*>, mask: Int): Any? =
        scope.awaitEvent(PointerPass.Main, continuation)

    @JvmStatic
    fun awaitFirstDownDefault(scope: PointerAwaitScope, continuation: Continuation<*>, mask: Int): Any? =
        scope.awaitEvent(PointerPass.Main, continuation)

    @JvmStatic
    fun awaitDown(scope: PointerAwaitScope, pass: PointerPass, continuation: Continuation<*>): Any? =
        scope.awaitEvent(pass, continuation)

    @JvmStatic
    fun waitForUpOrCancellation(scope: PointerAwaitScope, pass: PointerPass, continuation: Continuation<*>): Any? =
        scope.awaitEvent(pass, continuation)

    /** Launches [block] once [resetJob] has finished. */
    @JvmStatic
    fun launchAwaitingReset(scope: CoroutineScope, resetJob: Job, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            if (resetJob.isActive) resetJob.join()
            block()
        }
}

object GestureDetection {
    @JvmStatic
    fun handleGesture(
        scope: PointerAwaitScope,
        down: PointerChange,
        action: PointerAction?,
        target: GestureTarget?,
        callback: CapturingCallback?,
        gestureAction: GestureAction?,
        capturingAction: CapturingAction?,
        continuation: Continuation<*>,
    ): Any? = scope.awaitEvent(PointerPass.Main, continuation)

    /** awaitTouchSlopOrCancellation: the change past the slop, or null. */
    @JvmStatic
    fun awaitSlop(scope: PointerAwaitScope, pointerId: Long, pointerType: Int, onSlop: CapturingCallback, continuation: Continuation<*>): Any? =
        scope.awaitEvent(PointerPass.Main, continuation)

    /** drag(pointerId, onDrag): true when the pointer lifted normally. */
    @JvmStatic
    fun trackDrag(scope: PointerAwaitScope, pointerId: Long, onDrag: CapturingAction, continuation: Continuation<*>): Any? =
        scope.awaitEvent(PointerPass.Main, continuation)
}

object PointerGestures {
    @JvmStatic
    fun awaitAllUp(scope: PointerAwaitScope, pass: PointerPass, continuation: Continuation<*>): Any? =
        scope.awaitEvent(pass, continuation)
}

object PointerWaits {
    /** Whether the press was cancelled rather than released. */
    @JvmStatic
    fun awaitRelease(scope: PointerAwaitScope, change: PointerChange, pass: PointerPass, continuation: Continuation<*>): Any? =
        scope.awaitEvent(pass, continuation)
}

object PointerChecks {
    @JvmStatic
    fun isReleased(change: PointerChange): Boolean = !change.pressed

    /** Whether [change] lies outside a box of the packed [size]. */
    @JvmStatic
    fun isOutside(change: PointerChange, config: Any?, size: Long): Boolean {
        val x = Float.fromBits((change.position.packed shr 32).toInt())
        val y = Float.fromBits(change.position.packed.toInt())
        return x < 0f || y < 0f || x > (size shr 32).toInt() || y > size.toInt()
    }
}

object PointerIdOps {
    @JvmStatic
    fun equal(a: Long, b: Long): Boolean = a == b
}

object PointValue {
    /** Boxes a position. */
    @JvmStatic
    fun box(position: Any?): Any? = position
}

class ExitResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ExitResult()
    }
}

class ConsumedResult private constructor() {
    companion object {
        @JvmField
        val INSTANCE = ConsumedResult()
    }
}

/** The change that ended a wait. */
class ChangeResult {
    @JvmField
    var change: PointerChange? = null
}
