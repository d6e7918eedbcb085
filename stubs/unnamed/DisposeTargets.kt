// Stand-in for the library objects that CloseOnDispose's kinds clean up when an effect leaves the composition: the
// activity-result launcher's registration (LauncherHolder, RegistryHandle, ResultRegistry), Compose's dialog and
// popup windows (DialogWrapper and BaseDialog over androidx.activity's ComponentDialog, PopupLayout,
// PopupContentView, DisposableLayout, PopupSettings with SecurePolicy, LayoutDirectionValue), the text toolbar's
// action mode (ActionModeHost, SelectionJobState) and small holders (ResourceHolder, ContinuationWaiter,
// CallbackHolder under its other name Provider, FlagOwner, TrackedEntry under its other name Handler, Registration,
// CaptureController, AnnotatedDescriptor, ChannelTarget). Only the members the callers use.
package unnamed

import android.content.Context
import android.view.ActionMode
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.activity.ComponentDialog
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * ActivityResultRegistry's bookkeeping: the keys, their callbacks, and results that came before a callback did
 * (raw in [pendingResults], parsed in [parsedPendingResults]).
 */
open class ResultRegistry {
    @JvmField val pendingResults = android.os.Bundle()
    @JvmField val keyToCallback = HashMap<String, Any?>()
    @JvmField val parsedPendingResults = HashMap<String, Any?>()
    @JvmField val keys = LinkedHashSet<String>()

    fun registerKey(key: String) {
        keys.add(key)
    }

    open fun unregister(key: String) {
        keys.remove(key)
        keyToCallback.remove(key)
    }
}

/** The launcher registered under key in registry. */
class RegistryHandle(@JvmField val kind: Int) {
    lateinit var registry: ResultRegistry
    lateinit var key: String
    @JvmField var contract: Any? = null
}

/** rememberLauncherForActivityResult's holder: the launcher once registered. */
class LauncherHolder {
    @JvmField var launcher: RegistryHandle? = null
}

/** A view that hosts a composition. */
interface DisposableLayout {
    fun disposeComposition()
}

/** ComponentDialog under the name the dialog classes extend. */
open class BaseDialog(context: Context, theme: Int) : ComponentDialog(context, theme)

/** Dialog(): the window and the layout that composes its content. */
open class DialogWrapper(context: Context, theme: Int) : BaseDialog(context, theme) {
    lateinit var dialogLayout: DisposableLayout
}

/** Popup(): the view added to the window manager. */
open class PopupLayout(context: Context) : FrameLayout(context), DisposableLayout {
    val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)!!

    /** The window parameters the popup is added with. */
    @JvmField
    val layoutParams = WindowManager.LayoutParams()

    @JvmField var onDismiss: (() -> Unit)? = null
    @JvmField var settings: PopupSettings? = null
    @JvmField var testTag: String = ""
    @JvmField var direction: LayoutDirectionValue = LayoutDirectionValue.Ltr

    /** The shadow a top bar draws under itself while scrolled (DropdownPopupContent). */
    @JvmField var shadow: ShadowState? = null

    /** Takes the popup's latest dismiss action, settings, test tag and layout direction. */
    fun updateParameters(onDismiss: () -> Unit, settings: PopupSettings, testTag: String, direction: LayoutDirectionValue) {
        this.onDismiss = onDismiss
        this.settings = settings
        this.testTag = testTag
        this.direction = direction
    }

    override fun disposeComposition() {}
}

/** The view a popup dialog composes its content in. */
open class PopupContentView(context: Context) : FrameLayout(context), DisposableLayout {
    override fun disposeComposition() {}
}

/** SecureFlagPolicy: keep the parent's secure flag, force it on, or force it off. */
enum class SecurePolicy { Inherit, SecureOn, SecureOff }

class PopupSettings(@JvmField val securePolicy: SecurePolicy)

enum class LayoutDirectionValue { Ltr, Rtl }

/** The text toolbar's selection state: a pending show and the state to reset. */
open class SelectionJobState {
    @JvmField var pendingTask: Job? = null

    open fun reset() {
        pendingTask = null
    }
}

/** The text toolbar: its selection state and the action mode it shows. */
class ActionModeHost(@JvmField val selectionState: SelectionJobState) {
    @JvmField var actionMode: ActionMode? = null
}

class ResourceHolder(@JvmField val resource: MutableValue)

class ContinuationWaiter {
    @JvmField var continuation: CancellableContinuation<*>? = null
}

class CallbackHolder {
    @JvmField var callback: Any? = null

    /** The callbacks registered with it (DisposeTask 8 removes one). */
    @JvmField val callbacks = ArrayList<Any?>()
}

typealias Provider = CallbackHolder

class ActiveFlag {
    @JvmField var active: Boolean = true
}

class FlagOwner {
    @JvmField var flag: ActiveFlag? = null
}

/** The owner that keeps its tracked entries. */
class TrackedOwner {
    @JvmField val entries: MutableList<TrackedEntry> = ArrayList()
}

/** An entry kept by its owner with a use count, linked to the next one it holds. */
class TrackedEntry(@JvmField val owner: TrackedOwner) {
    @JvmField var disposed: Boolean = false
    @JvmField var count: Int = 0
    @JvmField var next: TrackedEntry? = null

    /** Drops one use; the last one leaves its owner's entries. */
    fun release() {
        if (--count <= 0) {
            count = 0
            owner.entries.remove(this)
        }
    }
}

typealias Handler = TrackedEntry

fun interface Registration {
    fun remove()
}

interface CaptureController {
    val active: MutableStateFlow<Boolean>

    fun stop()
}

interface AnnotatedDescriptor {
    fun detach(owner: Any?)
}

/** What a channel holder is handed on as. */
interface ChannelTarget
