// Stand-in for Compose UI's view internals under invented names: the owner view (AndroidComposeView),
// its semantics owner, the accessibility delegate's semantics check, content capture, the text
// toolbar and the int set's slot arrays.
package unnamed

import android.view.ActionMode
import kotlinx.coroutines.channels.Channel

/** The view that hosts a composition. */
interface ComposeOwnerView {
    val semanticsOwner: SemanticsTree

    fun measureAndLayout(sendPointerUpdate: Boolean)
}

/** The composition's semantics tree. */
interface SemanticsTree {
    fun rootNode(): Any?
}

/** Checks the semantics tree for changes after layout, for accessibility. */
abstract class SemanticsChangeDelegate(@JvmField val view: ComposeOwnerView) {
    @JvmField
    var checkingForSemanticsChanges = false

    abstract fun checkForSemanticsChanges()
}

/**
 * An int set's open-addressed slots: one metadata byte per slot (below 0x80 when the slot is
 * taken), eight to a word, and the ids in [elements].
 */
class IdSlots(@JvmField val elements: IntArray, @JvmField val metadata: LongArray)

enum class CaptureEventType { VIEW_APPEAR, VIEW_DISAPPEAR }

/** A content-capture event for one semantics node. */
class CaptureEvent(
    @JvmField val id: Int,
    @JvmField val timestamp: Long,
    @JvmField val type: CaptureEventType,
    @JvmField val structure: Any?,
)

/** Tells the content-capture service of the nodes that appear and disappear. */
abstract class ContentCaptureHelper(@JvmField val view: ComposeOwnerView) {
    @JvmField
    var previousIds = IdSlots(IntArray(0), LongArray(0))

    @JvmField
    var previousSnapshot: Any? = null

    @JvmField
    val pendingEvents = ArrayList<CaptureEvent>()

    @JvmField
    val updateChannel = Channel<Unit>(1)

    @JvmField
    var checkingForChanges = false

    val currentTimestamp: Long
        get() = System.currentTimeMillis()

    abstract fun isEnabled(): Boolean

    /** The semantics nodes now on screen, by id. */
    abstract fun currentSemanticsNodes(): Map<Int, Any?>

    abstract fun sendAppearEvents(root: Any?, previous: Any?)

    abstract fun updateBufferedNodes(nodes: Map<Int, Any?>)

    abstract fun flushEvents()
}

/** The text toolbar: its action mode while shown. */
class ToolbarHost {
    @JvmField
    var actionMode: ActionMode? = null
}
