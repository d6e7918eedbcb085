// Stand-in for kotlinx.collections.immutable's PersistentHashMapBuilder, its TrieNode, its builder entries iterator (and
// the iterator's owner) and MutableMap.MutableEntry under the names PersistentHashMap, TrieNode, TrieMutableIterator,
// MapOwner (MutableEntry is in MutableEntry.java). The builder keeps its entries in a LinkedHashMap; its trie is one node over the keys.
package unnamed

/** A trie node: [buffer] holds the keys, [bufferIndex] the position an iterator stands at. */
class TrieNode(@JvmField val buffer: Array<Any?>) {
    @JvmField
    var bufferIndex = 0
}

class PersistentHashMap {
    private val content = LinkedHashMap<Any?, Any?>()

    /** Counts the changes, so that iterators can tell theirs from others'. */
    @JvmField
    var modCount = 0

    @JvmField
    var root = TrieNode(emptyArray())

    fun containsKey(key: Any?): Boolean = content.containsKey(key)

    fun put(key: Any?, value: Any?): Any? {
        val old = content.put(key, value)
        modCount++
        root = TrieNode(content.keys.toTypedArray())
        return old
    }
}

class TrieMutableIterator(@JvmField val builder: PersistentHashMap) {
    @JvmField
    var isMutating = false

    @JvmField
    var path: Array<TrieNode?> = arrayOfNulls(8)

    @JvmField
    var pathIndex = 0

    @JvmField
    var expectedModCount = builder.modCount

    /** Puts the iterator's path back onto [key] in [root] after the builder changed under it. */
    fun insertIntoTrie(hash: Int, root: TrieNode, key: Any?, shift: Int) {
        root.bufferIndex = root.buffer.indexOf(key)
        path[shift] = root
        pathIndex = shift
    }
}

/** The entries iterator that a [MapEntry] writes through. */
class MapOwner(@JvmField var iterator: Any?)
