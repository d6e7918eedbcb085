// Stand-in for the kotlin pieces CastScreensKt uses under R8 names: the empty iterator (p31.e), the chunking
// iterator that AppGrid's inlined chunked(4) builds for a non-indexed list (si2.J over pd4), and
// coerceIn for floats (bk2.p).
package unnamed

object p31 {
    @JvmField val e: Iterator<Any?> = emptyList<Any?>().iterator()
}

/** The windowed-iterator block over [source]: rows of four, the last one possibly shorter. */
class pd4(@JvmField val source: Iterator<*>, completion: Any?) {
    fun rows(): Iterator<List<Any?>> = source.asSequence().chunked(4).iterator()
}

object bk2 {
    @JvmStatic
    fun p(value: Float, minimum: Float, maximum: Float): Float = value.coerceIn(minimum, maximum)
}
