// Stand-in for the helpers that Kotlin's compiled code calls under the invented name StringOpsKt (data-class hash steps, ...).
package unnamed

object StringOpsKt {
    /** One step of a data class's hashCode for a Long: (acc + value.hashCode()) * multiplier. */
    @JvmStatic
    fun combineLong(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** The 0-based ordinal of an enum value that R8 passes as ordinal + 1. */
    @JvmStatic
    fun z(value: Int): Int = value - 1

    /** [prefix], [text] and [suffix] in a row ("L" + name + ";" for a class descriptor). */
    @JvmStatic
    fun surround(suffix: Char, prefix: String, text: String): String = prefix + text + suffix
}
