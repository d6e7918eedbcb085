// Stand-in for Compose's CompositionLocal (R8 oi4) and the composer's local map (R8 df3; CompositionLocalMap):
// a local hands out what a provider above gave it, or its default worked out from the composition. LocalMap is
// the map's other name.
package unnamed

interface CompositionLocalMap

interface LocalMap

open class df3 internal constructor(internal val values: Map<Any?, Any?>) : CompositionLocalMap, LocalMap {
    /** The value for [local] in this map, or the local's default. */
    fun get(local: Any?, composer: kh1?): Any? =
        if (values.containsKey(local)) values[local] else (local as? oi4)?.defaultValue(composer)
}

open class oi4(@JvmField val name: String, private val default: (kh1?) -> Any?) {
    internal fun defaultValue(composer: kh1?): Any? = default(composer)

    override fun toString() = "Local($name)"
}
