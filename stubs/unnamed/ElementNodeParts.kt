// Stand-in for the Compose UI / foundation modifier nodes that the R8-named elements make (focusable FocusableNode,
// clickable ClickableModifierNode, offset OffsetNode, a reference node ValueReferenceNode, a node with three callbacks TrioCallbackNode and its owner CallbackNodeOwner, the switch
// thumb SwitchThumbNode), with the R8 helpers those elements call (HashCodeStep hash step, DrawInvalidator redraw, DerivedStateFactory derived state, xr3 lambdas).
// Nothing is laid out or drawn: a node keeps what its element hands it.
package unnamed

/** FocusableNode: follows the interaction source [key] (Y0 = update). */
class FocusableNode(key: MutableInteractionSource?, mask: Int, marker: Any?) : AbstractModifierNode() {
    @JvmField var key: MutableInteractionSource? = key

    fun Y0(key: MutableInteractionSource?) {
        this.key = key
    }
}

/** ClickableNode: its interaction source, enabled flag, label, role and onClick; q0 whether its pass is current. */
class ClickableModifierNode(
    @JvmField var key: MutableInteractionSource?,
    @JvmField var indication: Any?,
    @JvmField var useLocalIndication: Boolean,
    @JvmField var enabled: Boolean,
    @JvmField var onClickLabel: String?,
    @JvmField var role: Any?,
    @JvmField var onClick: cf1,
) : AbstractModifierNode() {
    @JvmField var q0: Boolean = false

    /** update(...): takes the element's values. */
    fun j1(key: MutableInteractionSource?, indication: Any?, useLocalIndication: Boolean, enabled: Boolean, onClickLabel: String?, role: Any?, onClick: cf1) {
        this.key = key
        this.indication = indication
        this.useLocalIndication = useLocalIndication
        this.enabled = enabled
        this.onClickLabel = onClickLabel
        this.role = role
        this.onClick = onClick
    }

    /** Marks the node's pointer pass current or not. */
    fun k1(current: Boolean) {
        q0 = current
    }
}

/** OffsetNode: x and y in dp and whether they follow the layout direction. */
class OffsetNode(@JvmField var j0: Float, @JvmField var k0: Float, @JvmField var l0: Boolean) : AbstractModifierNode()

/** One step of a compiled hashCode: (acc + value's hash) * multiplier. */
object HashCodeStep {
    @JvmStatic
    fun d(acc: Int, value: Float, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}

/** What a reference node points at. */
interface ReferenceNodeTarget

class ValueReferenceNode : AbstractModifierNode() {
    lateinit var j0: ReferenceNodeTarget
}

object DrawInvalidator {
    /** Asks for the node to be drawn again; nothing is drawn here. */
    @JvmStatic
    fun z(node: Any?) {}
}

/** A node's attach state as its owner sees it. */
enum class NodeAttachState { Attached, Detached }

/** The owner a three-callback node is linked to: [b] the node, [c] its state. */
open class CallbackNodeOwner {
    @JvmField var b: TrioCallbackNode? = null
    @JvmField var c: NodeAttachState = NodeAttachState.Detached
}

/** The node with an owner and three callbacks; [q0] its bounds as derived state, [r0] the last bounds. */
class TrioCallbackNode : AbstractModifierNode() {
    lateinit var l0: CallbackNodeOwner
    @JvmField var m0: ((Any?) -> Unit)? = null
    @JvmField var n0: ((Any?) -> Unit)? = null
    lateinit var o0: (Any?) -> Unit
    @JvmField var q0: Any? = null
    @JvmField var r0: LayoutRect = LayoutRect.e
    /** Whether the node is attached (never, without layout). */
    @JvmField var i0: Boolean = false
}

/** derivedStateOf(calculation). */
object DerivedStateFactory {
    @JvmStatic
    fun b(calculation: Any?): DerivedStateImpl = DerivedStates.derive(calculation)
}

/** Small lambdas switched by [kind]; 23 reads the bounds of the node in [f]. */
class xr3(@JvmField val kind: Int) : () -> Any? {
    @JvmField var f: Any? = null

    override fun invoke(): Any? = when (kind) {
        23 -> (f as TrioCallbackNode).r0
        else -> throw IllegalStateException("xr3 $kind")
    }
}

/** The animation spec a switch thumb moves with. */
interface CoroutineContextKey

/** The switch thumb node: interaction source, checked, spec, and the size / offset animations once known. */
class SwitchThumbNode : AbstractModifierNode() {
    @JvmField var j0: FlowHolder? = null
    @JvmField var k0: Boolean = false
    @JvmField var l0: CoroutineContextKey? = null
    @JvmField var n0: AnimatedValue? = null
    @JvmField var o0: AnimatedValue? = null
    @JvmField var p0: Float = Float.NaN
    @JvmField var q0: Float = Float.NaN
}

/** Animatable(initialValue). */
object AnimationValues {
    @JvmStatic
    fun of(initialValue: Float): AnimatedValue = AnimatableFactory.create(initialValue)
}
