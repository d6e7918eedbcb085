// Stand-in for Compose's CompositionLocal and the composer's local map (CompositionLocalMap):
// a local hands out what a provider above gave it, or its default worked out from the composition. LocalMap is
// the map's other name.
package unnamed

interface CompositionLocalMap

interface LocalMap

open class PersistentCompositionLocalMap internal constructor(internal val values: Map<Any?, Any?>) : CompositionLocalMap, LocalMap {
    /** The value for [local] in this map, or the local's default. */
    fun get(local: Any?, composer: kh1?): Any? =
        if (values.containsKey(local)) values[local] else (local as? CompositionLocal)?.defaultValue(composer)
}

open class CompositionLocal(@JvmField val name: String, private val default: (kh1?) -> Any?) {
    internal fun defaultValue(composer: kh1?): Any? = default(composer)

    override fun toString() = "Local($name)"
}
