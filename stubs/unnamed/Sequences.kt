// Stand-in for kotlin.sequences' DropTakeSequence, EmptySequence and SubSequence's iterator under the names
// SequenceMarker, EmptySeq and SequenceIterator.
package unnamed

interface SequenceMarker {
    fun tail(): Sequence<Any?>

    fun take(n: Int): Sequence<Any?>
}

object EmptySeq : Sequence<Any?>, SequenceMarker {
    override fun iterator(): Iterator<Any?> = emptySequence<Any?>().iterator()

    override fun tail(): Sequence<Any?> = this

    override fun take(n: Int): Sequence<Any?> = this
}

/** Kind 4: the elements of [owner]'s source at positions [SubSequence.start] until [SubSequence.end], read from [source]. */
class SequenceIterator(@JvmField val kind: Int) : Iterator<Any?> {
    @JvmField
    var owner: SubSequence? = null

    @JvmField
    var source: Iterator<*>? = null

    private var position = 0

    private fun skipToStart() {
        val from = owner!!.start
        val iterator = source!!
        while (position < from && iterator.hasNext()) {
            iterator.next()
            position++
        }
    }

    override fun hasNext(): Boolean {
        skipToStart()
        return position < owner!!.end && source!!.hasNext()
    }

    override fun next(): Any? {
        skipToStart()
        if (position >= owner!!.end) throw NoSuchElementException()
        position++
        return source!!.next()
    }
}
