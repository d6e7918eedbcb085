// Stand-in for kotlinx.collections.immutable's PersistentHashMap and its entries/keys/values views under the names
// PersistentHashMap2, MapView and ValuesCollection.
package unnamed

/** An unchanging map: a copy of [entries], kept in their order. */
class PersistentHashMap2(entries: Map<Any?, Any?>) {
    private val content: Map<Any?, Any?> = LinkedHashMap(entries)

    @JvmField
    val size: Int = content.size

    fun containsKey(key: Any?): Boolean = content.containsKey(key)

    fun containsValue(value: Any?): Boolean = content.containsValue(value)

    operator fun get(key: Any?): Any? = content[key]

    fun isEmpty(): Boolean = content.isEmpty()

    val entries: Set<Map.Entry<Any?, Any?>> get() = content.entries

    val keys: Set<Any?> get() = content.keys

    val values: Collection<Any?> get() = content.values

    override fun equals(other: Any?): Boolean = other is PersistentHashMap2 && content == other.content

    override fun hashCode(): Int = content.hashCode()

    override fun toString(): String = content.toString()
}

/** Kind 0: the entries of [map]; kind 1: its keys. */
class MapView(@JvmField val kind: Int) : AbstractSet<Any?>() {
    @JvmField
    var map: PersistentHashMap2? = null

    override val size: Int get() = map!!.size

    override fun iterator(): Iterator<Any?> = if (kind == 0) map!!.entries.iterator() else map!!.keys.iterator()
}

/** The values of [map]. */
class ValuesCollection(@JvmField val kind: Int) : AbstractCollection<Any?>() {
    @JvmField
    var map: PersistentHashMap2? = null

    override val size: Int get() = map!!.size

    override fun iterator(): Iterator<Any?> = map!!.values.iterator()
}
