// Stand-in for kotlin.math's roundToInt (MathKt) under the name MathUtils.
package unnamed

import kotlin.math.roundToInt

object MathUtils {
    @JvmStatic
    fun H(value: Float): Int = value.roundToInt()

    /** kotlin-reflect's cache of a record component's getType and getAccessor methods (null until first read). */
    @JvmField
    var recordMethodsCache: ValueHolder? = null
}
