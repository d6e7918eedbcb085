// Stand-in for kotlin.collections' functions (CollectionsKt: firstOrNull, joinToString, plus, toSet, drop, asSequence) under the name CollectionUtils.
package unnamed

object CollectionUtils {
    /** Two lists equal element by element (null only equals null). */
    @JvmStatic
    fun listsEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()

    /** joinToString with the default limit, truncation mark and, when [transform] is null, element text (mask 56). */
    @JvmStatic
    fun joinToString(
        elements: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence,
        postfix: CharSequence,
        transform: ((Any?) -> CharSequence)?,
        mask: Int,
    ): String = elements.joinToString(separator, prefix, postfix, transform = transform)

    /** The elements of [first] followed by those of [second]. */
    @JvmStatic
    fun plus(first: Collection<*>, second: Iterable<*>): ArrayList<Any?> = ArrayList<Any?>(first).apply { addAll(second) }

    @JvmStatic
    fun toSet(elements: Iterable<*>): Set<Any?> = elements.toSet()

    /** All elements but the first [count]. */
    @JvmStatic
    fun drop(count: Int, elements: Iterable<*>): List<Any?> = elements.drop(count)

    /** asSequence (R8's name h0). */
    @JvmStatic
    fun h0(elements: Iterable<*>): Sequence<Any?> = elements.asSequence()

    /** removeFirst: removes and returns the first element. */
    @JvmStatic
    fun removeFirst(list: MutableList<*>): Any? = list.removeAt(0)
}
