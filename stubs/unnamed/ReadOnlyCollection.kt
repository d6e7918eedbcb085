// Stand-in for kotlin.collections.AbstractList's IteratorImpl and ListIteratorImpl under the names ReadOnlyIterator and
// ReadOnlyListIterator.
package unnamed

/** Walks [list] by index, from 0 to its size. */
open class ReadOnlyIterator(private val list: List<Any?>) : Iterator<Any?> {
    protected var index = 0

    override fun hasNext(): Boolean = index < list.size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }
}

/** Walks [list] both ways, starting before the element at [start]. */
class ReadOnlyListIterator(private val list: List<Any?>, start: Int) : ReadOnlyIterator(list), ListIterator<Any?> {
    init {
        if (start < 0 || start > list.size) throw IndexOutOfBoundsException("index: $start, size: ${list.size}")
        index = start
    }

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previous(): Any? {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--index]
    }

    override fun previousIndex(): Int = index - 1
}
