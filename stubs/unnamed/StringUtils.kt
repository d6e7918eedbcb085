// Stand-in for kotlin.text's string functions (StringsKt) under the name StringUtils.
package unnamed

object StringUtils {
    /** The first [n] characters of [text]. */
    @JvmStatic
    fun limit(n: Int, text: String): String = text.take(n)

    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun contains(text: CharSequence, other: CharSequence, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun lines(text: CharSequence): List<String> = text.lines()

    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
