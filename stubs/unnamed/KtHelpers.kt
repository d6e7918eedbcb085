// Stand-in for the string-building helpers that Kotlin's compiled templates call under the name KtHelpers.
package unnamed

object KtHelpers {
    /** One step of a data class's hashCode: (acc + value) * multiplier. */
    @JvmStatic
    fun mixHash(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /** The builder's text with [text] and [last] appended. */
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, text: String, last: Char): String = builder.append(text).append(last).toString()
}
