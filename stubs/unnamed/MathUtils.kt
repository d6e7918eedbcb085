// Stand-in for kotlin.math's roundToInt (MathKt) under the name MathUtils.
package unnamed

import kotlin.math.roundToInt

object MathUtils {
    @JvmStatic
    fun H(value: Float): Int = value.roundToInt()

    /** Another name for [H]. */
    @JvmStatic
    fun roundToInt(value: Float): Int = H(value)

    /** kotlin-reflect's cache of a record component's getType and getAccessor methods (null until first read). */
    @JvmField
    var recordMethodsCache: ValueHolder? = null
}
