// Stand-in for the helpers that Kotlin's compiled code calls under the invented name IntUtils (data-class hash steps, ...).
package unnamed

object IntUtils {
    /** One step of a data class's hashCode: (acc + value) * multiplier. */
    @JvmStatic
    fun combineInt(value: Int, acc: Int, multiplier: Int): Int = (acc + value) * multiplier

    /** The same step under its other name. */
    @JvmStatic
    fun mixHash(value: Int, acc: Int, multiplier: Int): Int = combineInt(value, acc, multiplier)

    /** An index message: first + index + second + size (e.g. "Index:" 3 ", Size:" 2). */
    @JvmStatic
    fun m(first: String, index: Int, size: Int, second: String): String = first + index + second + size

    /** The message [prefix] followed by the long [value]. */
    @JvmStatic
    fun concat(prefix: String, value: Long): String = prefix + value

    /** The message [prefix] followed by [value]. */
    @JvmStatic
    fun withValue(value: Int, prefix: String): String = prefix + value

    /** The message [prefix] followed by [first], [separator] and [second]. */
    @JvmStatic
    fun withRange(prefix: String, first: Int, second: Int, separator: String): String = "$prefix$first$separator$second"

    /** stringResource(id) inside a replace group of [key]. */
    @JvmStatic
    fun groupedString(composer: Any?, key: Int, id: Int, composer2: Any?, isNode: Boolean): String {
        val c = composer as kh1
        c.startReplaceGroup(key)
        val text = AppTheme.string(c, id)
        c.end(isNode)
        return text
    }

    /** context.getString(id). */
    @JvmStatic
    fun l(context: android.content.Context, id: Int): String = context.getString(id)

    /** stringResource(id) inside a replace group of [key], under its other name. */
    @JvmStatic
    fun groupString(composer: Any?, key: Int, id: Int, composer2: Any?, isNode: Boolean): String =
        groupedString(composer, key, id, composer2, isNode)

    /** Compose's set-compound-key-hash step of a node: the hash goes to the node being emitted. */
    @JvmStatic
    fun setKeyHash(hash: Int, composer: Any?, setter: Any?, composer2: Any?) = (composer as kh1).applySetter(setter, hash)
}
