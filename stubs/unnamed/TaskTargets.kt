// Stand-in for the library objects that TaskRunnable's branches act on, under invented names:
// kotlinx.coroutines scopes, channels and event loops, Ktor's engine host, Compose's pending tasks
// and surfaces, and lifecycle-process's ProcessLifecycleOwner (lifecycle-process is not served).
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/** A call with no arguments. */
fun interface Invokable {
    fun invoke(): Any?
}

typealias ClosableResource = AutoCloseable

typealias ChannelScope = ProducerScope<Any?>

typealias LifecycleEvent = Lifecycle.Event

typealias HandleMap = MutableMap<Any?, Any?>

class ScopeHolder(@JvmField val scope: CoroutineScope)

class ScopeHolder2(@JvmField val scope: CoroutineScope)

/** Something run until it stops, from a blocking caller through [HostJob]. */
fun interface SessionHost {
    suspend fun stop()
}

/** Stops [host] (kind 4). */
class HostJob(val host: SessionHost, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = host.stop()
}

/** A loop of events, run until its source ends, from a blocking caller through [EventLoopJob]. */
fun interface EventLoop {
    suspend fun run()
}

/** Runs [loop] (kind 16). */
class EventLoopJob(val loop: EventLoop, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loop.run()
}

class TaskHolder {
    @JvmField
    var pendingTask: Runnable? = null
}

/** A task that runs once started. */
class DeferredTask(@JvmField val block: Runnable) {
    @JvmField
    var started = false

    companion object {
        @JvmStatic
        fun start(task: DeferredTask) {
            if (task.started) return
            task.started = true
            task.block.run()
        }
    }
}

/** A surface that stops drawing once [stopped] is set and it is updated. */
interface SurfaceHolder {
    var stopped: Boolean

    fun update()
}

interface SurfaceManager {
    var stopped: Boolean

    fun update()
}

/** A channel's registered handles ([registry], a [HandleMap] of Disposable). */
class ChannelHolder2 {
    @JvmField
    var registry: Any? = null

    /** The channel frames are sent on (DispatchLambda 12). */
    @JvmField
    var channel: Any? = null

    /** The queue items are added to (DispatchLambda 13). */
    @JvmField
    var queue: Any? = null
}

/** A window that processes its latest frame once, on a scheduled task. */
abstract class WindowHolder {
    @JvmField
    val lock = Any()

    @JvmField
    var scheduledTask: Runnable? = null

    @JvmField
    var pendingFrame: Any? = null

    abstract fun process(frame: Any)
}

/** A queue of work run in order when drained. */
class WorkQueue {
    private val tasks = ArrayDeque<Runnable>()

    fun add(task: Runnable) = synchronized(tasks) { tasks.addLast(task) }

    fun drain() {
        while (true) (synchronized(tasks) { tasks.removeFirstOrNull() } ?: return).run()
    }
}

/** An update held until it is executed. */
class PendingUpdate(@JvmField val update: Runnable) {
    companion object {
        @JvmStatic
        fun execute(pending: PendingUpdate) = pending.update.run()
    }
}

/** The whole app's lifecycle: paused and stopped once no activity is resumed or started. */
class AppLifecycleOwner : LifecycleOwner {
    @JvmField
    val registry = LifecycleRegistry(this)

    @JvmField
    var resumedCount = 0

    @JvmField
    var startedCount = 0

    @JvmField
    var pauseSent = true

    @JvmField
    var stopSent = true

    override val lifecycle: Lifecycle
        get() = registry
}
