// Stand-ins for the library pieces TaskContinuation's library tasks work on, under invented names: camera-pipe's
// camera opener, backends and open-result (CameraOpener, CameraBackends/Camera2Backend, CameraStateReady/Missing,
// CameraStateResult, PendingWork, PreviewSurface), the state predicate and collectors of its flows
// (StatePredicate, EventCollector, StateCollector), Compose foundation's scroll/pager/magnifier internals
// (CenteringTarget, ScrollPair, SwipeItem with its animated offset, ListScrollState, MagnifierNode with its frame
// task), and small coroutine workers (ChannelReader, ChannelWorker/ChannelConsumer, CommandProcessor,
// LoopingService, TaskGroup, StartupTask, MultiCallbackHandler).
package unnamed

import android.widget.Magnifier
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Waits for a camera to open, then runs what follows. */
class CameraOpener(@JvmField val camera: Camera, @JvmField val onOpened: Runnable) {
    /** A camera with its state flow. */
    class Camera {
        @JvmField
        val state = MutableStateFlow<Any?>(null)
    }
}

/** A predicate over camera states (kind 0: the camera opened; kind 2: open, or failed, or closed). */
class StatePredicate(private val arity: Int, completion: Any?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = when (kind) {
        0 -> state is CameraStateOpen
        else -> state is CameraStateOpen || state is CameraStateReady || state is CameraStateMissing || state is CameraStateClosed
    }
}

/** A camera that is open and ready. */
class CameraStateReady : CameraState

/** A camera that could not be found. */
class CameraStateMissing(@JvmField val error: CameraError?) : CameraState

/** What opening a camera gave: the handle, or the error (kind 2 opened, 1 failed). */
class CameraStateResult(@JvmField val handle: Any?, @JvmField val error: Any?, @JvmField val kind: Int)

/** An unexpected camera state. */
fun failUnexpected(state: Any?, message: String): Nothing = throw IllegalStateException(message + state)

/** Reads one element from its channel. */
class ChannelReader(@JvmField val channel: ReceiveChannel<Any?>)

/** Hands each collected event to its target (kind 1: an event source's handler; kind 3: a suspender's). */
class EventCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    @JvmField
    var target: Any? = null

    override suspend fun emit(value: Any?) {
        when (val t = target) {
            is SuspenderHandler -> t.handle(value)
            is EventHandlerSource -> t.handle(value)
        }
    }
}

/** An event source that also handles its events. */
interface EventHandlerSource {
    suspend fun handle(event: Any?)
}

/** Suspends its callers until released; every event releases them. */
class SuspenderHandler {
    private val waiters = ArrayList<CompletableDeferred<Any?>>()

    suspend fun await(): Any? {
        val waiter = CompletableDeferred<Any?>()
        synchronized(waiters) { waiters.add(waiter) }
        return waiter.await()
    }

    fun handle(event: Any?) {
        val released = synchronized(waiters) { waiters.toList().also { waiters.clear() } }
        released.forEach { it.complete(event) }
    }
}

/** The camera backends by id. */
class CameraBackends(@JvmField val backends: Map<Any?, Any?>)

/** A camera2 backend: its session scope and its thread scope. */
class Camera2Backend(session: CoroutineScope, threads: CoroutineScope) {
    class Scoped(@JvmField val scope: CoroutineScope)

    @JvmField
    val session = Scoped(session)

    @JvmField
    val threads = Scoped(threads)

    @Volatile
    @JvmField
    var shutDown = false
}

/** Work on a captured value by [id]: 9 shuts a camera2 backend down; 25 runs a task group's tasks as children. */
class MultiCallbackHandler(private val value: Any?, completion: Any?, private val id: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (id) {
            9 -> (value as Camera2Backend).shutDown = true
            else -> for (task in (value as TaskGroup).tasks) scope.launch { task() }
        }
        return Unit
    }
}

/** Work that is ready once [ready] completes. */
class PendingWork(@JvmField val ready: Deferred<Any?>)

/** A preview surface: released when it is replaced, then signalled. */
class PreviewSurface {
    @JvmField
    val surfaceSignal = CompletableDeferred<Any?>()

    @JvmField
    var released = false

    fun release() {
        released = true
    }
}

/** Collects a capture's projection states into the refs it keeps (kind 1), or each value into a view's state (kind 5). */
class StateCollector(@JvmField val kind: Int) : FlowCollector<Any?> {
    @JvmField
    var activeRef: ValueRef? = null

    @JvmField
    var firstHandleRef: ValueRef? = null

    @JvmField
    var secondHandleRef: ValueRef? = null

    @JvmField
    var host: Any? = null

    /** Kind 5's view state, which each value is written to. */
    @JvmField
    var target: Any? = null

    override suspend fun emit(value: Any?) {
        if (kind == 5) {
            (target as ViewStateHolder).value = value
            return
        }
        val previous = activeRef?.value
        activeRef?.value = value
        secondHandleRef?.value = firstHandleRef?.value
        firstHandleRef?.value = previous
    }
}

/** A capture with its projection's states. */
class CaptureProjection(@JvmField val projection: Projection) {
    class Projection {
        @JvmField
        val states: Flow<Any?> = MutableStateFlow<Any?>(null)
    }
}

/** Something centred on request. */
fun interface CenteringTarget {
    suspend fun center(target: Any?)
}

/** A scrollable's two axes, each stoppable. */
class ScrollPair(@JvmField val horizontal: Axis?, @JvmField val vertical: Axis?) {
    fun interface Axis {
        suspend fun stop()
    }
}

/** A spring's parameters. */
class SpringParams(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float, @JvmField val visibilityThreshold: Float?)

fun springSpec(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: Float? = null): SpringParams =
    SpringParams(dampingRatio, stiffness, visibilityThreshold)

/** An animated float that jumps to its target (no frames here). */
class AnimatedOffset(@JvmField var value: Float = 0f) {
    suspend fun animateTo(target: Float, spec: SpringParams? = null, block: Any? = null): Any? {
        value = target
        return Unit
    }
}

/** A swiped item: its animated offset. */
class SwipeItem {
    @JvmField
    val offset = AnimatedOffset()
}

/** A lazy list's scroll state: its position, prefetch and remeasurement. */
class ListScrollState {
    class Position {
        @JvmField
        val index: Any? = IntHolder()

        @JvmField
        val offset: Any? = IntHolder()

        @JvmField
        var lastKey: Any? = null

        fun update(index: Int, offset: Int) {
            (this.index as IntHolder).value = index
            (this.offset as IntHolder).value = offset
        }
    }

    class Prefetch {
        @JvmField
        var current: Any? = null

        fun cancel() {}
    }

    fun interface Remeasurement {
        fun forceRemeasure()
    }

    @JvmField
    val position = Position()

    @JvmField
    val prefetch = Prefetch()

    @JvmField
    var remeasurement: Remeasurement? = null
}

/** The magnifier node: its update requests and the magnifier it drives. */
class MagnifierNode {
    class Holder(@JvmField val magnifier: Any)

    @JvmField
    val updateRequests: Channel<Unit>? = Channel(Channel.CONFLATED)

    @JvmField
    var magnifierHolder: Holder? = null
}

/** A frame callback by kind (15: the magnifier's frame). */
class FrameLambda(@JvmField val kind: Int) : (Long) -> Any? {
    @JvmField var runner: AnimationRunner2? = null
    @JvmField var scale: Float = 1f
    @JvmField var onFrame: FrameUpdate? = null

    /** Kind 2: one step of the runner's animation to zero; with no frame-by-frame easing, the whole remainder goes. */
    override fun invoke(frameTimeNanos: Long): Any? {
        val runner = runner
        if (kind == 2 && runner != null) {
            val step = runner.remaining
            runner.remaining = 0f
            runner.lastFrameNanos = frameTimeNanos
            onFrame?.invoke(step)
        }
        return Unit
    }
}

/** Runs its action for a frame. */
class FrameTask(@JvmField val kind: Int) : (Long) -> Any? {
    @JvmField
    var action: ((Long) -> Any?)? = null

    @JvmField var animator: AnimationRunner2? = null
    @JvmField var frameAction: FrameUpdate? = null

    /** Kind 20 hands the runner's remainder to [frameAction] once and clears it. */
    override fun invoke(frameTimeNanos: Long): Any? {
        val runner = animator
        if (kind == 20 && runner != null) {
            val remaining = runner.remaining
            runner.remaining = 0f
            return frameAction?.invoke(remaining)
        }
        return action?.invoke(frameTimeNanos)
    }
}

/** A frame clock: withFrame waits for the next frame (16 ms here) and runs the callback. */
class FrameWaiter {
    suspend fun withFrame(onFrame: (Long) -> Any?): Any? {
        delay(16L)
        return onFrame(System.nanoTime())
    }
}

fun frameClockOf(context: CoroutineContext): FrameWaiter = FrameWaiter()

/** A channel of suspending jobs worked through by a consumer. */
class ChannelWorker(@JvmField val channel: Channel<Any?>)

/** Runs each job received on the channel until it closes. */
class ChannelConsumer(private val channel: Channel<Any?>, completion: Any?) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        for (job in channel) (job as suspend () -> Any?).invoke()
        return Unit
    }
}

/** Queued commands and their processing. */
object CommandProcessor {
    @JvmField
    val queue = java.util.concurrent.ConcurrentLinkedQueue<Any?>()

    @JvmField
    val processed = ArrayList<Any?>()

    fun process(command: Any?) {
        queue.remove(command)
        processed.add(command)
    }
}

/** A service that loops until cancelled. */
fun interface LoopingService {
    suspend fun runForever()
}

/** Tasks run side by side under one supervisor. */
class TaskGroup(@JvmField val tasks: List<suspend () -> Unit>)

/** A start-up step. */
fun interface StartupTask {
    suspend fun execute()
}
