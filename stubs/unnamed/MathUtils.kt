// Stand-in for kotlin.math's roundToInt (MathKt) under the name MathUtils.
package unnamed

import kotlin.math.roundToInt

object MathUtils {
    @JvmStatic
    fun H(value: Float): Int = value.roundToInt()
}
