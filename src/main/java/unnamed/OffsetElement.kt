/*
 * Describes an x/y offset with an RTL flag as a modifier element. g builds a new OffsetNode from
 * the three values, and h copies them into an existing node. equals, hashCode and toString all use
 * the same three values.
 */
package unnamed

private class OffsetElement(
    val x: Float = 0f,
    val y: Float = 0f,
    val rtlAware: Boolean = false,
) : ModifierNodeElementBase() {

    public override fun g(): AbstractModifierNode {
        return OffsetNode(x, y, rtlAware)
    }

    public override fun h(qr: AbstractModifierNode) {
        val node = qr as OffsetNode
        // Placement only needs to be redone when a value actually changed.
        if (!DpHelpers.d(node.j0, x) || !DpHelpers.d(node.k0, y) || node.l0 != rtlAware) {
            p70.N(node).V(false)
        }
        node.j0 = x
        node.k0 = y
        node.l0 = rtlAware
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        val element = other as? OffsetElement ?: return false
        return DpHelpers.d(x, element.x) && DpHelpers.d(y, element.y) && rtlAware == element.rtlAware
    }

    public override fun hashCode(): Int {
        // Combines x's hash with y through HashCodeStep.d, then adds rtlAware's hash, which covers
        // the three values that equals compares.
        val result = HashCodeStep.d(x.hashCode() * 31, y, 31)
        return rtlAware.hashCode() + result
    }

    public override fun toString(): String {
        return "OffsetModifierElement(x=" +
                "${DpHelpers.e(x)}, y=${DpHelpers.e(y)}, rtlAware=$rtlAware)"
    }
}
