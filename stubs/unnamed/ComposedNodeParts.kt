// Stand-in for the Compose UI node interfaces a composed layout node implements, under invented names: layout
// (MeasuringNode, measure and intrinsics handed to a MeasureDelegate), draw (DrawingNode), global position
// (PositionedNode), pause / resume (ResettableNode), observer and semantics sides (ObservingNode, LayoutAwareNode),
// traversal (TraversalNode); the controller that follows such a node (LayoutNodeController: its state of drawer,
// position and bounds, its draw tracker) and the visitor that finds the bounds (BoundsVisitor). Nothing is laid
// out or drawn here, so a node is never measured, placed or walked.
package unnamed

interface IntrinsicScope

interface MeasurableItem

interface MeasureContext

interface MeasureOutcome

/** ContentDrawScope. */
interface ContentDrawer

/** A layout's bounds. */
interface LayoutBounds

interface MeasuringNode {
    fun minIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int

    fun minIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicScope, measurable: MeasurableItem, height: Int): Int

    fun maxIntrinsicHeight(scope: IntrinsicScope, measurable: MeasurableItem, width: Int): Int

    fun measure(context: MeasureContext, measurable: MeasurableItem, constraints: Long): MeasureOutcome
}

/** What a composed layout node hands its layout and semantics to. */
interface MeasureDelegate : MeasuringNode {
    fun applyConfiguration(config: NodeConfig)
}

interface DrawingNode {
    fun drawContent(drawer: ContentDrawer)
}

interface PositionedNode {
    fun onAttach(coordinates: TransformContext)
}

interface ResettableNode {
    fun onPause()

    fun onResume()
}

interface ObservingNode {
    fun shouldAutoInvalidate(): Boolean
}

interface LayoutAwareNode {
    fun applyConfiguration(config: NodeConfig)
}

interface TraversalNode

fun interface LongCallback {
    fun invoke(value: Long)
}

/** Whether a node's drawing is stale, and who hears (by the node's id) when it was drawn. */
class DrawTracker {
    @JvmField var dirty: Boolean = false
    @JvmField var callback: LongCallback? = null
}

/** What a controller knows of its node: the drawer it was last drawn with, its position and its bounds. */
class NodeState(@JvmField val drawer: ContentDrawer?, @JvmField val position: Any?, @JvmField val bounds: LayoutBounds?)

/** Follows one composed layout node: attached or not, its state and its draw tracker. */
class LayoutNodeController(@JvmField val id: Long) {
    @JvmField var attached: Boolean = false
    @JvmField var state: NodeState = NodeState(null, null, null)
    @JvmField val tracker = DrawTracker()

    fun onAttached() {
        attached = true
    }

    fun onDetached() {
        attached = false
    }
}

/** The visitor (kind 13) that writes the bounds it finds into [holder]. */
class BoundsVisitor(@JvmField val kind: Int) {
    @JvmField var holder: StateHolder? = null
    @JvmField var node: ModifierNode? = null
}
