// Stand-in for the kotlin pieces CastScreensKt uses under R8 names: the empty iterator (EmptyIterators.e), the chunking
// iterator that AppGrid's inlined chunked(4) builds for a non-indexed list (si2.J over WindowedIteratorBlock), and
// coerceIn for floats (FloatRangeCoercion.p).
package unnamed

object EmptyIterators {
    @JvmField val e: Iterator<Any?> = emptyList<Any?>().iterator()
}

/** The windowed-iterator block over [source]: rows of four, the last one possibly shorter. */
class WindowedIteratorBlock(@JvmField val source: Iterator<*>, completion: Any?) {
    fun rows(): Iterator<List<Any?>> = source.asSequence().chunked(4).iterator()
}

object FloatRangeCoercion {
    @JvmStatic
    fun p(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
