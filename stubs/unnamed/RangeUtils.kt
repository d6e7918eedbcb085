// Stand-in for kotlin.ranges' coerceIn (RangesKt) under the name RangeUtils.
package unnamed

object RangeUtils {
    /** Walks the node tree from [node] with [visitor]: a node is never attached here, so there is no tree to walk. */
    @JvmStatic
    fun traverse(node: ModifierNode, visitor: BoundsVisitor) {}

    @JvmStatic
    fun q(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun p(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    /** Another name for [p]. */
    @JvmStatic
    fun clamp(value: Float, minimum: Float, maximum: Float): Float = p(value, minimum, maximum)
}
