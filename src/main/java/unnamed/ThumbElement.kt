/*
 * Modifier element that creates a switch thumb node from an interaction source, a checked flag and
 * an animation spec, and later pushes changed values into an existing node.
 */
package unnamed

private class ThumbElement(
    private val interactionSource: FlowHolder,
    private val checked: Boolean,
    private val animationSpec: CoroutineContextKey,
) : ModifierNodeElementBase() {
    /**
     * A new node starts with NaN in p0 and q0, and h turns those into animation values only once
     * they are no longer NaN.
     */
    override fun g() = SwitchThumbNode().apply {
        j0 = interactionSource
        k0 = checked
        l0 = animationSpec
        p0 = Float.NaN
        q0 = Float.NaN
    }

    /**
     * Invalidates the node only when checked differs, comparing before the new value is stored. o0
     * and n0 are created only while still null.
     */
    override fun h(qr: AbstractModifierNode) { val node = qr as SwitchThumbNode
        node.j0 = interactionSource
        if (node.k0 != checked) {
            NodeUpdates.invalidate(node)
        }
        node.k0 = checked
        node.l0 = animationSpec
        if (node.o0 == null && !node.q0.isNaN()) {
            node.o0 = AnimationValues.of(node.q0)
        }
        if (node.n0 == null && !node.p0.isNaN()) {
            node.n0 = AnimationValues.of(node.p0)
        }
    }

    /**
     * Equality and hashCode use the same three properties, so an element whose inputs are
     * unchanged compares equal.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is ThumbElement && interactionSource == other.interactionSource &&
            checked == other.checked && animationSpec == other.animationSpec

    override fun hashCode(): Int =
        31 * (31 * interactionSource.hashCode() + checked.hashCode()) + animationSpec.hashCode()

    override fun toString(): String =
        "ThumbElement(interactionSource=$interactionSource, checked=$checked, animationSpec=$animationSpec)"
}
