// Stand-in for Compose UI's Modifier under the names the code uses (R8 rr2; Modifier; Modifier2) and its
// empty companion (R8 or2.a; EmptyModifier.INSTANCE): a plain list of elements, kept for reading back.
package unnamed

interface rr2 {
    fun then(other: Any?): ModifierChain

    /** then, under its R8 name. */
    fun d(other: Any?): ModifierChain = then(other)
}

interface Modifier : rr2

interface Modifier2 : rr2

open class ModifierChain internal constructor(internal open val elements: List<Any>) : Modifier, Modifier2 {
    override fun then(other: Any?): ModifierChain {
        val more = elementsOf(other)
        return if (more.isEmpty()) this else ModifierChain(elements + more)
    }

    override fun toString(): String = "Modifier$elements"

    companion object {
        /** The elements of any modifier: a chain's list, nothing for null, or the value itself as one element. */
        @JvmStatic
        fun elementsOf(modifier: Any?): List<Any> = when (modifier) {
            null -> emptyList()
            is ModifierChain -> modifier.elements
            else -> listOf(modifier)
        }

        /** Any modifier as a chain. */
        @JvmStatic
        fun of(modifier: Any?): ModifierChain = modifier as? ModifierChain ?: ModifierChain(elementsOf(modifier))

        /** [modifier] followed by [element]. */
        @JvmStatic
        fun with(modifier: Any?, element: Any): ModifierChain = ModifierChain(elementsOf(modifier) + element)

        @JvmStatic
        fun prop(modifier: Any?, name: String, value: Any?): ModifierChain = with(modifier, UiProp(name, value))
    }
}

/** Modifier.Companion under its R8 name: the empty modifier a chain starts from. */
object or2 : ModifierChain(emptyList()) {
    @JvmField val a: or2 = this
}

/** The empty modifier under its invented name. */
object EmptyModifier : ModifierChain(emptyList()) {
    @JvmField val instance: EmptyModifier = this
}
