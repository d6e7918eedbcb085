// Stand-in for kotlin.ranges' coerceIn (RangesKt) under the name RangeUtils.
package unnamed

object RangeUtils {
    @JvmStatic
    fun q(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)

    @JvmStatic
    fun p(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)

    /** Another name for [p]. */
    @JvmStatic
    fun clamp(value: Float, minimum: Float, maximum: Float): Float = p(value, minimum, maximum)
}
