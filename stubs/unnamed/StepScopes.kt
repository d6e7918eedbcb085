// Stand-in for the library scopes and holders that MultiStepCoroutine's bodies work on: Compose's ProduceStateScope
// (ValueProducerScope), PressGestureScope (GestureScope) with the pointer change and its Offset (PointerChange,
// DurationValue), a request queue cleared under its lock, lifecycle hooks around an action, a value holder that
// wakes its waiter, a surface scope (SurfaceScope, SurfaceSource) and an event stream collector (EventSource,
// EventCollectors, ChannelEvent/ChannelMessage). Only the members the bodies use.
package unnamed

import android.view.Surface
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex

/** produceState's scope: what the producer sets as value is the state's value. */
typealias ValueProducerScope = androidx.compose.runtime.ProduceStateScope<Any?>

/** A queue of pending requests, cleared under its mutex. */
class RequestQueue {
    @JvmField val mutex: Mutex = Mutex()
    @JvmField val pending: Queue<Any?> = ConcurrentLinkedQueue()
}

/** PressGestureScope: the scope a press handler runs in. */
interface GestureScope

/** Offset: a position packed as two floats in one long. */
class DurationValue(@JvmField val packed: Long) {
    /** Another name for [packed]. */
    @JvmField
    val value: Long = packed

    companion object {
        @JvmStatic
        fun box(value: Long): DurationValue = DurationValue(value)

        /** Another name for [box]. */
        @JvmStatic
        fun of(value: Long): DurationValue = box(value)
    }
}

/** PointerInputChange: where the pointer is, and whether a handler already used the change. */
class PointerChange(@JvmField val position: DurationValue) {
    @JvmField var consumed: Boolean = false
    @JvmField var id: Long = 0L
    @JvmField var type: Int = 1
    @JvmField var pressed: Boolean = false
    @JvmField var uptime: Long = 0L

    fun isConsumed(): Boolean = consumed

    fun consume() {
        consumed = true
    }
}

/** Hooks that run before and after an action. */
class LifecycleHooks {
    @JvmField var onStart: (() -> Unit)? = null
    @JvmField var onEnd: (() -> Unit)? = null
}

/** An action run between a LifecycleHooks' onStart and onEnd. */
fun interface HookedAction {
    fun perform(hooks: LifecycleHooks)
}

enum class HolderEvents { UPDATED }

fun interface HolderListener {
    fun onEvent(holder: PendingValueHolder, event: HolderEvents, key: Any?)
}

/** A value that a waiter may be suspended on; an update hands the current value to the waiter once. */
class PendingValueHolder(@JvmField val key: Any?, @JvmField val state: MutableStateFlow<Any?>) {
    @JvmField var listener: HolderListener? = null
    @JvmField val mutex: Mutex = Mutex()
    @JvmField var lastValue: Any? = null
    @JvmField var waiter: Continuation<Any?>? = null
}

/** The scope a surface's render block runs in: its coroutine scope and the surface. */
class SurfaceScope {
    lateinit var coroutineScope: CoroutineScope
    lateinit var surface: Surface
}

/** What holds the surface to render on. */
interface SurfaceSource {
    val surface: Any?
}

/** An event on a stream; a ChannelMessage is the kind a handler takes. */
interface ChannelEvent

interface ChannelMessage : ChannelEvent

/** A source of events. */
interface EventSource {
    val events: Flow<Any?>
}

/** Collects a source's events, each handed to the handler in turn. */
class EventCollectors {
    suspend fun collectEvents(source: EventSource, handler: suspend (Any?) -> Any?) {
        source.events.collect { handler(it) }
    }

    companion object {
        @JvmField val instance = EventCollectors()
    }
}
