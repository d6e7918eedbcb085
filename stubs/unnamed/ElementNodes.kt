// Stand-in for the modifier nodes Compose UI / foundation elements make: the layout id, no-op, shape, focus
// requester, delegating, value-pair, anchor and interaction-reference nodes, with the state their elements set.
// Without layout, drawing or input, a node only keeps what its element hands it.
package unnamed

class LayoutIdNode : Modifier.Node() {
    var layoutId: String = ""
}

/** A node holding a value still to be released. */
class NoOpNode : Modifier.Node() {
    var pending: Any? = null

    /** Releases [value]: the node lets go of it. */
    fun release(value: Any) {
        if (pending === value) pending = null
    }
}

/** The shape a shape node clips or outlines with. */
interface ShapeSpec

class ShapeNode : Modifier.Node() {
    lateinit var s: ShapeSpec
}

/** FocusRequester: the nodes that answer its requests. */
open class FocusRequestHandle {
    val nodes: MutableList<FocusRequestNode> = ArrayList()
}

class FocusRequestNode : Modifier.Node() {
    lateinit var focusRequester: FocusRequestHandle
}

/** What a delegating node hands its work to. */
interface NodeDelegate

open class DelegatingNode(@JvmField val delegate: NodeDelegate?) : Modifier.Node() {
    constructor() : this(null)

    /** The first of the nodes it delegates to. */
    @JvmField var delegateHead: ModifierNode? = null

    /** Delegates to [node]: it goes first among the delegates. */
    fun <T : ModifierNode> delegate(node: T): T {
        node.child = delegateHead
        delegateHead = node
        return node
    }
}

/** A callback a value-pair node holds. */
interface ValueCallback

class PairNode : Modifier.Node() {
    @JvmField var first: ValueCallback? = null
    @JvmField var second: ValueCallback? = null
}

/** What an anchor node points at. */
interface AnchorTarget

class AnchorNode : Modifier.Node() {
    @JvmField var anchor: AnchorTarget? = null
    @JvmField var visible: Boolean = false
}

/** The interaction source a reference node follows. */
interface InteractionHandle

class ReferenceNode : Modifier.Node() {
    @JvmField var reference: InteractionHandle? = null

    /** Forgets the interactions seen from the old reference: none are tracked without input. */
    fun resetState() {}
}

class PaddingNode : Modifier.Node() {
    var left: Float = 0f
    var top: Float = 0f
    var right: Float = 0f
    var bottom: Float = 0f
    var directionAware: Boolean = true
}

/** The semantics a node reports: merged with its descendants' or cleared of them, and the properties set on it. */
open class SemanticsConfig {
    var isMergingDescendants: Boolean = false
    var isClearing: Boolean = false
}

/** An element that can report its semantics. */
interface SemanticsSource {
    fun buildSemantics(): SemanticsConfig
}

/** Modifier.semantics' node: its merge / clear flags and the block that fills a SemanticsConfig. */
class SemanticsModifierNode(
    @JvmField var mergeDescendants: Boolean,
    @JvmField var isClearingSemantics: Boolean,
    @JvmField var block: UnaryFunction,
) : Modifier.Node()

/** A node holding one float (the float in j0). */
class FloatModifierNode : AbstractModifierNode() {
    @JvmField var j0: Float = 0f
}

/** Density (ScreenDensity) and its integer-rounding side (IntDensity): nothing here converts without layout. */
interface ScreenDensity

interface IntDensity
