// Stand-in for CameraX camera-pipe's camera state pieces (not served) under invented and R8 names: camera
// status events (CameraStateEvent), CameraId's text (CameraId, CameraIdFormat, both DeviceIdWrapper.format), the opened camera's state
// (AndroidCameraState, over android.hardware.camera2's CameraDevice), the wake lock that keeps it open
// (CountedState, also RefCountState; its token gate ReadyGate / Atomics.booleanOf, Releasable; its idle task
// CountedStateTask), the virtual camera a graph connects to (CaptureStream, StreamCollector, ReadyPredicate),
// the graph state base (CameraGraphState), the graph builder and its modules (CameraGraphComponentBuilder, GraphConfigModule, CameraPipeGraphConfig, CameraPipeConfig, GraphThreadModule, CameraGraphComponent, CreatedCameraGraph), atomicfu's
// AtomicInt (pl, AtomicIntFactory), the camera device setup config (CameraSetupConfig) and the camera properties
// (CameraProperties, CameraPropertiesImpl over CameraCharacteristics, CameraInfoHolder), and a camera controller
// with its state, registry and device handle (ConnectionWrapper, ConnectionState2, ControllerRegistry, ControllerHandle).
package unnamed

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A change in a camera's status (CameraAvailable and its siblings). */
abstract class CameraStateEvent

/** A camera id's text (DeviceIdWrapper.format). */
object CameraId {
    @JvmStatic
    fun describe(id: String?): String = DeviceIdWrapper.format(id)
}

/** Another name for [CameraId.describe]. */
object CameraIdFormat {
    fun format(id: String?): String = CameraId.describe(id)
}

/** An opened camera: its id, the states it passes through (CameraState) and the camera2 device once it is open. */
class AndroidCameraState(@JvmField val cameraId: String) {
    val state: StateFlow<Any?> get() = states

    @JvmField
    val states = MutableStateFlow<Any?>(null)

    @JvmField
    var device: CameraDevice? = null

    fun close() {
        device?.close()
        device = null
    }
}

/**
 * A counter of tokens: once the count drops to zero, [job] waits [timeout] ms and then closes the counter and
 * calls [onIdle].
 */
class CountedState(@JvmField val scope: CoroutineScope) {
    @JvmField
    val lock = Any()

    @JvmField
    var count = 0

    @JvmField
    var closed = false

    @JvmField
    var job: Job? = null

    @JvmField
    var timeout = 0L

    @JvmField
    var onIdle: (() -> Unit)? = null

    /** Another name for [job]. */
    var idleJob: Job?
        get() = job
        set(value) {
            job = value
        }

    fun close() {
        synchronized(lock) {
            if (closed) return
            closed = true
            job?.cancel()
            job = null
        }
        onIdle?.invoke()
    }
}

typealias RefCountState = CountedState

/** Something held until released. */
interface Releasable {
    val isReady: Boolean

    fun release(): Boolean
}

/** A token's gate: it releases once. */
class ReadyGate(released: Boolean) {
    private val released = AtomicBoolean(released)

    val isReady: Boolean get() = !released.get()

    fun release(): Boolean = released.compareAndSet(false, true)
}

object Atomics {
    fun booleanOf(value: Boolean): ReadyGate = ReadyGate(value)
}

/** The counter's idle task (kind 10). */
class CountedStateTask(private val state: CountedState, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(state.timeout)
        synchronized(state.lock) {
            if (state.closed || state.count != 0) return
            state.job = null
            state.closed = true
        }
        state.onIdle?.invoke()
    }
}

/** A virtual camera: it follows an opened camera's states while it holds a token. */
class CaptureStream(@JvmField val scope: CoroutineScope) {
    @JvmField
    val lock = Any()

    @JvmField
    var closed = false

    @JvmField
    var job: Job? = null

    @JvmField
    var resource: CountedResource? = null

    @JvmField
    val states = MutableStateFlow<Any?>(null)

    fun stop(cause: Any?) {
        synchronized(lock) {
            if (closed) return
            closed = true
            job?.cancel()
            job = null
            resource?.release()
            resource = null
        }
    }
}

/** Copies an opened camera's [source] states into [stream] (kind 0). */
class StreamCollector(
    private val source: StateFlow<Any?>,
    private val stream: CaptureStream,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.collect { stream.states.value = it }
    }
}

/** The test of an awaited camera state: kind 1 waits for the camera to be open. */
class ReadyPredicate(arity: Int, completion: Continuation<*>?, private val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value is CameraStateOpen
}

/** A camera graph's state; [a] is its name. */
open class CameraGraphState {
    @JvmField
    var a: String? = null

    override fun toString(): String = a ?: super.toString()
}

/** atomicfu's AtomicInt: [a] is the value, [b] its updater. */
class pl {
    @Volatile
    @JvmField
    var a = 0

    companion object {
        @JvmField
        val b: AtomicIntegerFieldUpdater<pl> = AtomicIntegerFieldUpdater.newUpdater(pl::class.java, "a")
    }
}

object AtomicIntFactory {
    /** atomic(initial). */
    @JvmStatic
    fun k(initial: Int): pl = pl().also { it.a = initial }
}

/** A camera graph's config: [b] the camera pipe's config. */
class CameraPipeGraphConfig {
    @JvmField
    var b: CameraPipeConfig? = null
}

/** The camera pipe's config. */
class CameraPipeConfig

/** The graph config module: [f] the graph's config. */
class GraphConfigModule(@JvmField val kind: Int) {
    @JvmField
    var f: CameraPipeGraphConfig? = null
}

/** The graph's thread module: [f] the pipe config, [b] the thread count, [c] the camera threads, [d] and [e] priorities. */
class GraphThreadModule(@JvmField val kind: Int) {
    @JvmField
    var f: CameraPipeConfig? = null

    @JvmField
    var b = 0

    @JvmField
    var c = 0

    @JvmField
    var d = 0

    @JvmField
    var e = 0
}

/** A camera graph built from its config and thread modules. */
class CameraGraphComponent(@JvmField val config: GraphConfigModule?, @JvmField val threads: GraphThreadModule?)

/** The graph component's builder: [f] the config module, [i] the thread module; N0 builds the graph. */
class CameraGraphComponentBuilder(@JvmField val kind: Int) {
    @JvmField
    var f: GraphConfigModule? = null

    @JvmField
    var i: GraphThreadModule? = null

    fun N0(): CameraGraphComponent = CameraGraphComponent(f, i)
}

/** A created graph: [a] the graph, [b] its id, [c] its token. */
class CreatedCameraGraph {
    @JvmField
    var a: CameraGraphComponent? = null

    @JvmField
    var b = 0

    @JvmField
    var c: Any? = null
}

/** The session config a camera device setup is asked about. */
class CameraSetupConfig

/** A camera's properties. */
interface CameraProperties

/** A camera's properties read from its camera2 characteristics. */
class CameraPropertiesImpl(@JvmField val characteristics: CameraCharacteristics) : CameraProperties {
    fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}

/** Holds a camera's properties. */
class CameraInfoHolder(@JvmField val properties: CameraProperties)

enum class ConnectionState2 { STARTED, STOPPING, STOPPED, CLOSED }

/** The controllers a camera backend keeps open. */
class ControllerRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val connections = LinkedHashSet<Any?>()
}

/** A camera2 device's handle; reset drops what it knows of the device. */
class ControllerHandle {
    @JvmField
    var device: CameraDevice? = null

    fun reset() {
        device = null
    }
}

/**
 * A camera controller: its state under [lock], the registry that keeps it, [closed] once it finished,
 * [completed] once its camera closed, and its own scope.
 */
class ConnectionWrapper(@JvmField val registry: ControllerRegistry, @JvmField val scope: CoroutineScope) {
    @JvmField
    val lock = Any()

    @JvmField
    var state = ConnectionState2.STOPPED

    @JvmField
    val closed = CompletableDeferred<Unit>()

    @JvmField
    var completed = false

    @JvmField
    val handle = ControllerHandle()

    @JvmField
    var released = false

    fun isReleased(): Boolean = released

    fun start() {
        synchronized(lock) { if (state != ConnectionState2.CLOSED) state = ConnectionState2.STARTED }
    }

    fun stop() {
        synchronized(lock) { if (state != ConnectionState2.CLOSED) state = ConnectionState2.STOPPED }
    }
}
