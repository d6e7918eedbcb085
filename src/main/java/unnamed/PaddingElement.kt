/*
 * A modifier element for four-sided padding. It rejects negative sides at construction and copies
 * all four sides into a PaddingNode on create and on update, with directionAware set to true both
 * times. It compares per side with Dimensions.areEqual.
 */
package unnamed

internal class PaddingElement(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
) : NodeElement<PaddingNode>() {
    init {
        // NaN is let through; only real negative values are rejected
        if (!((left >= 0f || left.isNaN()) and
                (top >= 0f || top.isNaN()) and
                (right >= 0f || right.isNaN()) and
                (bottom >= 0f || bottom.isNaN()))
        ) {
            // For example, left = -1f fails both `>= 0f` and isNaN, so the whole conjunction is
            // false and this throws.
            Preconditions.throwIllegalArgument("Padding must be non-negative")
        }
    }

    override fun create(): PaddingNode {
        val node = PaddingNode()
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        node.directionAware = true
        return node
    }

    override fun update(node: PaddingNode) {
        node.left = left
        node.top = top
        node.right = right
        node.bottom = bottom
        node.directionAware = true
    }

    override fun equals(other: Any?): Boolean =
        other is PaddingElement &&
            Dimensions.areEqual(left, other.left) &&
            Dimensions.areEqual(top, other.top) &&
            Dimensions.areEqual(right, other.right) &&
            Dimensions.areEqual(bottom, other.bottom)

    /**
     * The sides are folded in the order left, top, right, bottom with factor 31, then the constant
     * true.hashCode() is added.
     */
    override fun hashCode(): Int =
        Hashing.combine(
            Hashing.combine(Hashing.combine(left.hashCode() * 31, top, 31), right, 31),
            bottom,
            31,
        ) + true.hashCode()
}
