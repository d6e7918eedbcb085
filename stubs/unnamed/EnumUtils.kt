// Stand-in for R8's shared helper for enums it has unboxed to ints (their values()) under the name EnumUtils.
package unnamed

object EnumUtils {
    /** The values of an unboxed enum of [size] constants: 1 to [size] (0 stands for null). */
    @JvmStatic
    fun valuesOf(size: Int): IntArray = IntArray(size) { it + 1 }
}
