// Stand-in for the Compose UI / foundation modifier nodes that the invented-name elements make and update: the
// clickable / toggleable node base (BaseNode) with its role and click actions, a hover node with its delay
// handler (ClickableNode, DelayHandler), a selectable text node (StateNode with its tracker), draggable,
// indication (KeyedNode), graphics-layer, painter, scroll and semantics nodes, and the callbacks they hold. Nothing
// is laid out, drawn or handed pointer events: a node keeps what its element hands it, and a node that is never
// attached asks nothing of a layout node.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.awaitCancellation

// ---- callbacks ----

/**
 * The small lambdas the nodes hold, switched by [kind]: 0 and 1 a selectable's layout coordinates and text layout
 * (none without layout), 13 a hover node's current state, 28 a toggleable's click (the value flipped).
 */
class NodeCallbackLambda(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var node: Any? = null
    @JvmField var owner: Any? = null

    override fun invoke(): Any? = when (kind) {
        0, 1 -> null
        13 -> (node as ClickableNode).currentState()
        28 -> (owner as BaseNode).let { it.valueCallback?.invoke(!it.enabledState) }
        else -> throw IllegalStateException("NodeCallbackLambda $kind")
    }
}

/** A callback that does nothing. */
object Callbacks {
    @JvmField val NONE: () -> Any? = { null }
}

/** Lambdas switched by [kind]: 5 a selectable's pointer handler, 11 a text layout callback that ignores the layout. */
class CallbackLambda(@JvmField val kind: Int) : PointerInputEventHandler, UnaryFunction {
    @JvmField var target: Any? = null

    /** The selection gestures wait for pointer input, which this host never delivers. */
    override suspend fun PointerInputScope.invoke() {
        if (kind != 5) throw IllegalStateException("CallbackLambda $kind")
        awaitCancellation()
    }

    override fun invoke(p1: Any?): Any? {
        if (kind != 11) throw IllegalStateException("CallbackLambda $kind")
        return Unit
    }
}

// ---- clickable / toggleable ----

/** A role (Button, Switch, Checkbox …) by its int value. */
class RoleValue(@JvmField val value: Int) : ListenerHolder()

/** ClickableNode: interaction source, indication, enabled, label, role and onClick; subclasses add semantics. */
abstract class BaseNode(
    @JvmField var interactionSource: FlowHolder?,
    @JvmField var indication: SemanticsConfig?,
    @JvmField var useLocalIndication: Boolean,
    @JvmField var enabled: Boolean,
    @JvmField var onClickLabel: String?,
    @JvmField var role: ListenerHolder?,
    @JvmField var onClick: NoArgProducer,
) : ModifierNode() {
    /** A toggleable's value, its onValueChange, and the click that flips the value. */
    @JvmField var enabledState: Boolean = false
    @JvmField var valueCallback: Callback1? = null
    lateinit var clickBlock: NoArgProducer

    fun updateNode(
        interactionSource: FlowHolder?,
        indication: SemanticsConfig?,
        useLocalIndication: Boolean,
        enabled: Boolean,
        onClickLabel: String?,
        role: ListenerHolder?,
        onClick: NoArgProducer,
    ) {
        this.interactionSource = interactionSource
        this.indication = indication
        this.useLocalIndication = useLocalIndication
        this.enabled = enabled
        this.onClickLabel = onClickLabel
        this.role = role
        this.onClick = onClick
    }

    /** Adds the node's semantics to [sink]. */
    abstract fun applySemantics(sink: Sink)
}

/** toggleable's click: onValueChange with the value flipped (kind 1). */
class ToggleAction(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var callback: Callback1? = null
    @JvmField var state: Boolean = false

    override fun invoke(): Any? = callback?.invoke(!state)
}

object SemanticsUtils {
    /** invalidateSemantics: no semantics owner reads them here. */
    @JvmStatic
    fun invalidate(node: Any?) {}
}

/** An interaction source as a hover node follows it. */
interface InteractionSource

/** A hover node's handler: the node it belongs to, the state it reported, its callback and pending work. */
class DelayHandler {
    @JvmField var node: ClickableNode? = null
    @JvmField var state: Any? = null
    @JvmField var callback: () -> Any? = Callbacks.NONE
    @JvmField var pending: Any? = null
}

class ClickableNode(@JvmField var interactionSource: InteractionSource, handler: DelayHandler?) : ModifierNode() {
    @JvmField var delayHandler: DelayHandler = handler ?: DelayHandler()
    @JvmField var pendingState: Any? = null

    fun currentState(): Any? = pendingState
}

// ---- selectable text, draggable ----

/** A selectable's key, and the registrar (scope) it registers with. */
interface StateKey

interface StateScope

/** A selectable as the registrar tracks it: its key, its coordinates and layout callbacks, and a version. */
class StateTracker {
    @JvmField var onStart: NodeCallbackLambda? = null
    @JvmField var key: StateKey? = null
    @JvmField var onEnd: NodeCallbackLambda? = null
    @JvmField var version: Long = 0L
}

/** What a draggable node drags. */
interface StateSource

typealias Orientation = androidx.compose.foundation.gestures.Orientation

/**
 * A node delegating to a pointer-input node: the selectable text node (key, id, registrar, tracker) and, made with
 * its eight arguments, the draggable node (state, orientation, enabled, reverse direction, interaction source).
 */
internal class StateNode() : DelegatingNode(null) {
    lateinit var key: StateKey
    @JvmField var id: Long = 0L
    lateinit var scope: StateScope
    lateinit var inputNode: InputNode
    @JvmField var currentState: Any? = null
    @JvmField var tracker: StateTracker? = null

    @JvmField var canDrag: Any? = null
    @JvmField var onDragStarted: Any? = null
    @JvmField var onDragStopped: Any? = null
    @JvmField var interactionSource: FlowHolder? = null
    @JvmField var orientation: Orientation? = null
    @JvmField var source: StateSource? = null
    @JvmField var enabled: Boolean = false
    @JvmField var reverseDirection: Boolean = false

    constructor(
        canDrag: Any?,
        onDragStarted: Any?,
        onDragStopped: Any?,
        interactionSource: FlowHolder?,
        orientation: Orientation,
        source: StateSource,
        enabled: Boolean,
        reverseDirection: Boolean,
    ) : this() {
        update(canDrag, onDragStarted, onDragStopped, interactionSource, orientation, source, enabled, reverseDirection)
    }

    fun update(
        canDrag: Any?,
        onDragStarted: Any?,
        onDragStopped: Any?,
        interactionSource: FlowHolder?,
        orientation: Orientation,
        source: StateSource,
        enabled: Boolean,
        reverseDirection: Boolean,
    ) {
        this.canDrag = canDrag
        this.onDragStarted = onDragStarted
        this.onDragStopped = onDragStopped
        this.interactionSource = interactionSource
        this.orientation = orientation
        this.source = source
        this.enabled = enabled
        this.reverseDirection = reverseDirection
    }

    /** The selection state for the current key: nothing is selected yet. */
    fun createState(): Any? = StateImpl(null)
}

// ---- indication, reference, scroll, size ----

/** IndicationNodeFactory: makes the node that draws an indication for an interaction source. */
interface NodeFactory {
    fun create(key: FlowHolder): ModifierNode
}

/** A node that delegates to the indication node of its current factory. */
class KeyedNode : DelegatingNode(null) {
    lateinit var node: ModifierNode

    fun attach(node: ModifierNode) {
        delegate(node)
    }

    fun detach(node: ModifierNode) {
        if (delegateHead === node) {
            delegateHead = node.child
        } else {
            var p = delegateHead
            while (p != null && p.child !== node) p = p.child
            p?.child = node.child
        }
        node.child = null
    }
}

/** A node holding a callback (on the real Modifier.Node, as its element is the real ModifierNodeElement). */
class ValueNode : androidx.compose.ui.Modifier.Node() {
    lateinit var _value: (Any?) -> Unit

    /** The callback changed: nothing was reported to the old one without layout, so there is nothing to repeat. */
    fun onValueChanged() {}
}

/** The scroll node of a scrolling layout: its scroll state and whether it scrolls vertically. */
class ScrollingNode : ModifierNode() {
    lateinit var config: ScrollState2
    @JvmField var enabled: Boolean = false
}

/** What a size node is set by. */
interface Offset

class SizeNode : ModifierNode() {
    lateinit var config: Offset
    @JvmField var enabled: Boolean = false
}

// ---- semantics ----

/** SemanticsConfiguration as a semantics element builds it; enabled is its merging flag. */
class NodeConfig : SemanticsConfig() {
    var enabled: Boolean
        get() = isMergingDescendants
        set(value) {
            isMergingDescendants = value
        }
}

/** An element that builds its semantics configuration with create. */
interface ConfigProvider {
    fun create(): NodeConfig
}

/** The semantics element base: createNode makes its node, update updates it. */
abstract class SemanticsNodeElement : ModifierElementBase() {
    abstract fun createNode(): ModifierNode

    abstract fun update(node: ModifierNode)
}

/** The semantics node: merging flag, clearing flag and the block that fills its configuration. */
class ConfigNode(@JvmField var enabled: Boolean, @JvmField var isClearing: Boolean, @JvmField var onConfigure: Lambda1) :
    ModifierNode()

// ---- graphics layer, painter ----

interface LayerShape

interface ColorFilterRef

interface LayerOutsets

/** The block that copies a graphics-layer node's properties onto its layer (kind 29); nothing is drawn here. */
class LayerBlock(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField var owner: GraphicsLayerNode? = null

    override fun invoke(scope: Any?): Any? = Unit
}

class GraphicsLayerNode : ModifierNode() {
    @JvmField var scaleX = 0f
    @JvmField var scaleY = 0f
    @JvmField var alpha = 0f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var shadowElevation = 0f
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var cameraDistance = 0f
    @JvmField var transformOrigin = 0L
    @JvmField var shape: LayerShape? = null
    @JvmField var clip = false
    @JvmField var ambientShadowColor = 0L
    @JvmField var spotShadowColor = 0L
    @JvmField var compositingStrategy = 0
    @JvmField var blendMode = 0
    @JvmField var colorFilter: ColorFilterRef? = null
    @JvmField var outsets: LayerOutsets? = null
    @JvmField var layerBlock: LayerBlock? = null

    /** The node's own reference (Modifier.Node.node). */
    val nodeRef: ModifierNode
        get() = this
}

/** A node coordinator: the one it wraps, and the layer block it draws with. */
class LayerCoordinator {
    @JvmField var wrapped: LayerCoordinator? = null

    fun updateLayerBlock(forceUpdate: Boolean, block: LayerBlock?) {}
}

object NodeUtils {
    /** requireCoordinator: a node is never attached here, so this fails as it does for a detached node. */
    @JvmStatic
    fun requireCoordinator(node: ModifierNode, kind: Int): LayerCoordinator =
        throw IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?")
}

/** A painter: its intrinsic size, packed. */
interface ImagePainter {
    fun intrinsicSize(): Long
}

/** Alignment (R8 `as`) under the name the painter and size-animation elements use. */
typealias ContentAlignment = `as`

/** The spec a size animation runs with. */
typealias SizeAnimationSpec = SpringAnimationSpec

object ConstraintsHelper {
    /** Constraints(minWidth, maxWidth, minHeight, maxHeight), packed; a set bit of [mask] (1, 2, 4, 8) takes that default. */
    @JvmStatic
    fun create(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
        val inf = androidx.compose.ui.unit.Constraints.Infinity
        val constraints: Any = androidx.compose.ui.unit.Constraints(
            if (mask and 1 != 0) 0 else minWidth,
            if (mask and 2 != 0) inf else maxWidth,
            if (mask and 4 != 0) 0 else minHeight,
            if (mask and 8 != 0) inf else maxHeight,
        )
        // The packed value is internal to Compose; the boxed value class hands it out.
        return constraints.javaClass.getMethod("unbox-impl").invoke(constraints) as Long
    }
}

class PainterNode : ModifierNode() {
    lateinit var painter: ImagePainter
    @JvmField var sizeToIntrinsics: Boolean = false
    lateinit var alignment: ContentAlignment
    lateinit var contentScale: ComposerValue
    @JvmField var alpha: Float = 0f
    @JvmField var colorFilter: BlendModeFilter? = null
}

// ---- text ----

interface TransformedTextValue

interface ImeSettings

interface FocusHandle

/** A text field's semantics node and what its element hands it. */
class TextFieldSemanticsNode : ModifierNode() {
    @JvmField var transformedText: TransformedTextValue? = null
    @JvmField var value: FieldValue? = null
    @JvmField var state: Label? = null
    @JvmField var enabled: Boolean = false
    @JvmField var offsetMapping: Block? = null
    @JvmField var manager: TextHolder? = null
    @JvmField var imeOptions: ImeSettings? = null
    @JvmField var focusRequester: FocusHandle? = null
}

/** The autofill request a text field's manager makes through its semantics node; this host has no autofill. */
class TextHolderNode(@JvmField val kind: Int) : () -> Any? {
    @JvmField var node: TextFieldSemanticsNode? = null

    override fun invoke(): Any? = Unit
}

/** TextStyle. */
open class TextOverflowValue

/** heightInLines' node: the style, line limits, the style with defaults resolved and the cached heights. */
class TextSelectionNode : ModifierNode() {
    @JvmField var text: TextOverflowValue? = null
    @JvmField var maxLines: Int = 0
    @JvmField var minLines: Int = 0
    @JvmField var cachedMin: Int = -1
    @JvmField var cachedMax: Int = -1
    @JvmField var resolvedText: TextOverflowValue? = null
    @JvmField var needsUpdate: Boolean = false
}

object TextResolver {
    /** resolveDefaults(style, direction): the style keeps no unset values here, so it is its own resolution. */
    @JvmStatic
    fun resolve(style: TextOverflowValue?, direction: androidx.compose.ui.unit.LayoutDirection): TextOverflowValue? = style
}

/** The layout node's direction: left to right. */
val LayoutNode.layoutDirection: androidx.compose.ui.unit.LayoutDirection
    get() = androidx.compose.ui.unit.LayoutDirection.Ltr

/** What a node's semantics are added to: property key to value. */
open class Sink {
    @JvmField val properties = LinkedHashMap<Any?, Any?>()

    fun add(key: Any?, value: Any?) {
        properties[key] = value
    }
}
