// Stand-in for a fixed-size indexed holder and its iterator, and for kotlin's Ref-like pair holder, under the names
// SizedList, ElementIterator and ValueHolder.
package unnamed

abstract class SizedList : Iterable<Any?> {
    abstract fun size(): Int

    abstract fun get(index: Int): Any?

    abstract fun set(index: Int, value: Any?)
}

/** Kind 2: gives a [SingleElementList]'s element once. */
class ElementIterator(@JvmField val kind: Int) : Iterator<Any?> {
    @JvmField
    var list: SingleElementList? = null

    /** True until the element has been given. */
    @JvmField
    var first = false

    override fun hasNext(): Boolean = first

    override fun next(): Any? {
        if (!first) throw NoSuchElementException()
        first = false
        return list!!.element
    }
}

/** Two values kept together; [kind] tells the holders apart. */
class ValueHolder @JvmOverloads constructor(@JvmField val kind: Int, @JvmField var first: Any? = null, @JvmField var second: Any? = null)
