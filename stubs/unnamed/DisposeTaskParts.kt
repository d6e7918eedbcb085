// Stand-ins for what DisposeTask's kinds clean up, under invented names: a ViewModel-like scope entry with its
// store (the real ViewModelStore) and its closeable resources (ClearRequest, ScopeEntry, ResourceRegistry,
// ResourceErrors), a lifecycle observer (LifecycleListener), callback and observer lists (CallbackRegistry,
// ObserverHost), navigation's transitions (EntryHost, EntryTransitions), a settings ContentObserver
// (SettingsObserver), the active item (ActiveItemHolder, ActiveItem), a press time known to be set (NonNullTime), a
// hub of child hubs and session refs (ListenerHub; SessionSource, SessionInfo, SessionRef), a task queue (TaskQueue,
// QueuedTask) and Compose's WindowInsetsHolder (ViewHolderState) with ViewCompat's insets listener
// (InsetsListenerHelper, InsetsConstants).
package unnamed

import android.database.ContentObserver
import android.os.Handler
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModelStore
import java.util.concurrent.CopyOnWriteArrayList

/** What to clear: a store, or else a registry of resources. */
class ClearRequest(@JvmField val store: Any?, @JvmField val registry: Any?)

/** Resources to close, and entries to clear after them. */
class ResourceRegistry {
    @JvmField val entries = ArrayList<RegistryEntry>()
    @JvmField val closeables = CopyOnWriteArrayList<Any?>()
}

class ScopeEntry(@JvmField val store: ViewModelStore, @JvmField val registry: ResourceRegistry)

object ResourceErrors {
    @JvmStatic
    fun unsupportedResource(): Nothing = throw IllegalArgumentException("The resource is neither AutoCloseable nor an ExecutorService")
}

interface LifecycleListener : LifecycleObserver

class CallbackRegistry {
    @JvmField val callbacks = ArrayList<RegisteredCallback>()
}

class ObserverHost {
    @JvmField val observers = ArrayList<Any?>()
}

/** The entries whose transition is running; [markDone] ends one. */
class EntryTransitions {
    @JvmField val running = LinkedHashSet<BackStackEntry>()

    fun markDone(entry: BackStackEntry) {
        running.remove(entry)
    }
}

interface EntryHost {
    fun transitions(): EntryTransitions
}

abstract class SettingsObserver(handler: Handler?) : ContentObserver(handler)

interface ActiveItem

/** The item now active, also as a state for readers. */
class ActiveItemHolder {
    @JvmField var active: ActiveItem? = null
    @JvmField val activeState = StateImpl(null)
}

/** A press time that is set. */
class NonNullTime(@JvmField val time: TimeStamp)

class SessionRef

class SessionInfo(@JvmField val ref: SessionRef)

/** Where the current session ([session], a state of SessionInfo) comes from. */
class SessionSource {
    @JvmField val session = StateImpl(null)
}

/** A hub with child hubs and the refs of sessions that listen to it (also named children and listeners). */
class ListenerHub {
    @JvmField val childHubs = ArrayList<ListenerHub>()
    @JvmField val sessionRefs = ArrayList<Any?>()

    val children: MutableList<ListenerHub> get() = childHubs

    val listeners: MutableList<Any?> get() = sessionRefs
}

interface QueuedTask

class TaskQueue {
    private val tasks = ArrayList<QueuedTask>()

    fun add(task: QueuedTask) {
        tasks.add(task)
    }

    fun remove(task: QueuedTask): Boolean = tasks.remove(task)
}

/** WindowInsetsHolder: how many users it has and the listener it attached to the view. */
class ViewHolderState(@JvmField val attachListener: View.OnAttachStateChangeListener) {
    @JvmField var activeCount = 0
}

object InsetsConstants {
    @JvmField val DEFAULT = 0
}

object InsetsListenerHelper {
    /** ViewCompat.setOnApplyWindowInsetsListener. */
    @JvmStatic
    fun clearListener(view: View, listener: OnApplyWindowInsetsListener?) = ViewCompat.setOnApplyWindowInsetsListener(view, listener)
}
