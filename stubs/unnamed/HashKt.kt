// Stand-in for kotlin's string-building helpers under the names HashKt (three strings joined: q; an Int and a
// closing char appended to a builder: appendInt) and StringBuilders (an Int and a closing string: appendAndBuild).
package unnamed

object HashKt {
    @JvmStatic
    fun q(first: String, second: String, third: String): String = first + second + third

    /** Compose's updateChangedFlags, under this name too. */
    @JvmStatic
    fun updateChangedFlags(flags: Int): Int = RecomposeFlags.updateChangedFlags(flags)

    /** The same join under its other name. */
    @JvmStatic
    fun wrap(first: String, second: String, third: String): String = first + second + third

    @JvmStatic
    fun appendInt(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}

object StringBuilders {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: String): String = builder.append(value).append(end).toString()
}
