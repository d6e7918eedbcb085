// Stand-in for kotlin.collections' collectionSizeOrDefault under the name CollectionUtils2 (Iterables.sizeOrDefault is the same).
package unnamed

object CollectionUtils2 {
    @JvmStatic
    fun collectionSizeOrDefault(default: Int, elements: Iterable<*>): Int = Iterables.sizeOrDefault(default, elements)
}
