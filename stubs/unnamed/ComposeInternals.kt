// Stand-in for Compose internals that the app's merged lambdas reach (MultiLambda's drawing, traversal, pointer,
// text-input and font ids): DrawScope with its draw context, Color, node traversal (TraversalContext, LayoutNode,
// TraversalMode), pointer deltas (PointerChanges, StepState), the text field's edit commands (Frame2 and its
// kinds, AnnotatedText), the font resolver (ClassOrProvider, ParamsHolder), the snapshot apply flag
// (SnapshotNotifier) and small callback types. Only the members the callers read are here; nothing is drawn.
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

interface DrawScope : ComposeDrawScope {
    fun drawContext(): DrawContextStandIn

    companion object {
        /** drawRect(color, topLeft, size, alpha …): nothing is drawn. */
        @JvmStatic
        fun fillRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, defaults: Int) {}
    }
}

/** DrawScope.drawContext: the canvas and graphics layer drawing goes to. */
class DrawContextStandIn(private val canvas: Any?, @JvmField val graphicsLayer: Any?) {
    fun canvas(): Any? = canvas
}

/** Color as an object: its packed value. */
class Color(@JvmField val value: Long) {
    override fun equals(other: Any?) = other is Color && other.value == value

    override fun hashCode() = value.hashCode()

    companion object {
        /** Color.Unspecified's packed value. */
        @JvmField val UNSPECIFIED: Long = 16L

        /** Boxes a packed colour. */
        @JvmStatic
        fun a(value: Long): Color = Color(value)

        /** The companion's class-init marker that callers read before the static calls. */
        @JvmField val i: Int = 0

        /** Color.toString of a packed colour (sRGB, ARGB in the high 32 bits). */
        @JvmStatic
        fun i(value: Long): String {
            val argb = (value ushr 32).toInt()
            return "Color(" + ((argb shr 16) and 0xff) / 255f + ", " + ((argb shr 8) and 0xff) / 255f + ", " +
                (argb and 0xff) / 255f + ", " + ((argb ushr 24) and 0xff) / 255f + ", sRGB IEC61966-2.1)"
        }
    }
}

/** The visitor's context in a node traversal. */
open class TraversalContext

/** A node as a traversal visits it: attached or not, and the child and target still to be handled. */
open class LayoutNode {
    @JvmField var node: NodeAttachment = NodeAttachment()
    /** The owner it is attached to, and the modifier locals its nodes provide. */
    @JvmField var owner: Any? = null
    @JvmField var modifierLocals: Any? = null
    @JvmField var pendingChild: LayoutNode? = null
    @JvmField var pendingTarget: Any? = null

    // What the onPlaced dispatch reads (see LayoutNodeParts.kt): attach count and depth, layout state, modifier
    // chain and children.
    @JvmField var attachCount = 0
    @JvmField var depth = 0
    @JvmField var isDeactivated = false
    @JvmField var needsPlacementUpdate = false
    @JvmField val layoutDelegate = LayoutDelegate()
    @JvmField val nodeChain = NodeChain()
    @JvmField val children = NodeVector(arrayOfNulls(16))

    fun isAttached(): Boolean = node.attached

    fun isMeasurePending(): Boolean = layoutDelegate.measurePending

    fun isLayoutPending(): Boolean = layoutDelegate.layoutPending

    fun getChildren(): NodeVector = children

    /** What measures this node (R8 e0); the stand-in records no measurer of its own. */
    @JvmField var measuredBy: NodeOwner = NodeOwner.NONE

    fun e0(): NodeOwner = measuredBy
}

class NodeAttachment {
    @JvmField var attached: Boolean = false
}

enum class TraversalMode { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }

object PointerChanges {
    /** positionChange(): the packed offset a pointer moved by; nothing moves without input, so zero. */
    @JvmStatic
    fun positionDelta(change: Any?, ignoreConsumed: Boolean): Long = 0L
}

/** A drag step: called with the pointer change and the distance moved. */
interface StepState {
    operator fun invoke(change: Any?, delta: Float): Any?
}

/** A test on a matched element. */
interface StateCheck {
    operator fun invoke(element: Any?): Any?
}

interface TreeElement

interface MatchedElement : TreeElement

/** A text input edit command (EditCommand). */
interface Frame2

class AnnotatedText(@JvmField val text: String)

class CommitTextCommand(@JvmField val annotatedText: AnnotatedText, @JvmField val newCursorPosition: Int) : Frame2

class SetComposingTextCommand(@JvmField val annotatedText: AnnotatedText, @JvmField val newCursorPosition: Int) : Frame2

class SetComposingRegionCommand(@JvmField val start: Int, @JvmField val end: Int) : Frame2 {
    override fun toString() = "SetComposingRegionCommand(start=$start, end=$end)"
}

class DeleteSurroundingTextCommand(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) : Frame2 {
    override fun toString() =
        "DeleteSurroundingTextCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}

class DeleteSurroundingTextInCodePointsCommand(@JvmField val lengthBeforeCursor: Int, @JvmField val lengthAfterCursor: Int) : Frame2 {
    override fun toString() =
        "DeleteSurroundingTextInCodePointsCommand(lengthBeforeCursor=$lengthBeforeCursor, lengthAfterCursor=$lengthAfterCursor)"
}

class SetSelectionCommand(@JvmField val start: Int, @JvmField val end: Int) : Frame2 {
    override fun toString() = "SetSelectionCommand(start=$start, end=$end)"
}

class FinishComposingTextCommand : Frame2

class DeleteAllCommand : Frame2

/** A font resolution request: family, weight, style, synthesis and the loader's cache key. */
class ParamsHolder(
    @JvmField val fontFamily: Any?,
    @JvmField val textStyle: Any?,
    @JvmField val start: Any?,
    @JvmField val end: Any?,
    @JvmField val brushTransformation: Any?,
)

/** FontFamily.Resolver: resolves a request to a state holding the typeface. */
interface ClassOrProvider {
    fun resolve(request: ParamsHolder): ComposeState
}

object SnapshotNotifier {
    /** Set while a send of the apply notification is pending. */
    @JvmField val sent = AtomicBoolean(false)
}

/** The graphics layer a draw listener is handed. */
interface LayerHandle

/** A key event handed to a text field's input handler. */
interface InputEvent

/** An int-indexed value supplier. */
interface IntProvider {
    fun valueAt(index: Int): Any?
}

/** A draw listener's holder: [onDraw] gets the canvas and the graphics layer. */
open class ListenerHolder {
    @JvmField var onDraw: ((Any?, Any?) -> Any?)? = null

    /** The sink a data source is connected to (DispatchLambda 25). */
    @JvmField var sink: Any? = null
}

/** A text field's key input handler: [update] records the event, [onEvent] hears it. */
open class InputHandler {
    @JvmField var onEvent: ((Any?) -> Any?)? = null

    open fun update(event: InputEvent) {}
}

/** A snap position of an anchored drag; [shifted] is the one [by] steps away, if there is one. */
open class Anchor {
    open fun shifted(by: Int, forward: Boolean): Anchor? = null
}

/** An anchored drag's state: the pending scroll, the current anchor and the move between anchors. */
open class DragState {
    @JvmField var pendingScroll: Float = 0f
    @JvmField var dragging: Boolean = false
    @JvmField var reversed: Boolean = false
    @JvmField var pendingAnchor: Anchor? = null
    @JvmField val current: StateImpl = StateImpl(null)
    @JvmField val changeSignal: StateImpl = StateImpl(null)
    @JvmField var animation: Animation? = null
    @JvmField var owner: Any? = null
    @JvmField var scope: Any? = null
    @JvmField var start: Any? = null

    interface Animation {
        fun stop()
    }

    open fun canMoveBackward(): Boolean = false

    open fun canMoveForward(): Boolean = false

    open fun moveTo(target: Anchor, reversed: Boolean, animate: Boolean) {
        current.value = target
    }

    open fun settle(delta: Float, target: Anchor) {}

    open fun currentAnchor(): Anchor = current.value as Anchor

    /** Follows a selection drag from [start], calling [onUpdate] on each move and [onEnd] when it ends. */
    open suspend fun track(onUpdate: (Any?) -> Any?, onEnd: (Any?) -> Any?) {}
}
