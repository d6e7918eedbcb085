// Stand-in for kotlin's collection, array and text helpers (collectionSizeOrDefault, zip, toMap, addAll, copyInto,
// split, last, Charsets.UTF_8) under the names Iterables, ListOps, MapOps, CollectionOps, ArrayOps, StringOps,
// CollectionHelpers and TextCharsets. The mask arguments are the compiled default-argument masks.
package unnamed

import java.nio.charset.Charset

object Iterables {
    fun sizeOrDefault(default: Int, iterable: Iterable<*>): Int = if (iterable is Collection<*>) iterable.size else default
}

object ListOps {
    fun zip(first: Iterable<*>, second: Iterable<*>): List<Pair<Any?, Any?>> = first.zip(second)
}

object MapOps {
    fun toMap(pairs: Iterable<Pair<Any?, Any?>>): Map<Any?, Any?> = pairs.toMap()
}

object CollectionOps {
    fun addAll(collection: MutableCollection<Any?>, elements: Iterable<*>): Boolean = collection.addAll(elements)
}

object ArrayOps {
    /** Bits 4 and 8 of mask mark startIndex and endIndex as not given: 0 and the source's size. */
    fun copyInto(source: ByteArray, destination: ByteArray, destinationOffset: Int, startIndex: Int, endIndex: Int, mask: Int): ByteArray =
        source.copyInto(
            destination,
            destinationOffset,
            if (mask and 4 != 0) 0 else startIndex,
            if (mask and 8 != 0) source.size else endIndex,
        )
}

object StringOps {
    /** Bit 4 of mask marks limit as not given: no limit. */
    fun split(text: CharSequence, delimiters: Array<String>, limit: Int, mask: Int): List<String> =
        text.split(*delimiters, limit = if (mask and 4 != 0) 0 else limit)
}

object CollectionHelpers {
    fun boundaryElement(list: List<*>): Any? = list.last()
}

object TextCharsets {
    val defaultCharset: Charset = Charsets.UTF_8
}
