// Stand-in for Compose UI's Modifier under the names the code uses (R8 rr2; Modifier; Modifier2; Recv; UiModifier)
// and its empty companion (EmptyModifier, XY, ModifierRoot, EmptyUiModifier, SpacingConstants): a plain
// list of elements, kept for reading back.
package unnamed

interface rr2 {
    fun then(other: Any?): ModifierChain

    /** then, under its R8 name. */
    fun d(other: Any?): ModifierChain = then(other)
}

interface Modifier : rr2 {
    /** Modifier.Node. */
    abstract class Node : ModifierNode()
}

interface Modifier2 : rr2 {
    /** then, under the name ContentLambda3 calls it. */
    fun background(other: Any?): ModifierChain = then(other)
}

interface Recv : rr2

interface UiModifier : rr2

open class ModifierChain internal constructor(internal open val elements: List<Any>) : Modifier, Modifier2, Recv, UiModifier {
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
object ModifierCompanion : ModifierChain(emptyList()) {
    @JvmField val a: ModifierCompanion = this
}

/** The empty modifier under its invented name. */
object EmptyModifier : ModifierChain(emptyList()) {
    @JvmField val instance: EmptyModifier = this
}

object XY : ModifierChain(emptyList())

object ModifierRoot : ModifierChain(emptyList())

object EmptyUiModifier : ModifierChain(emptyList()) {
    /** The object under its JVM name, as the invented files read it. */
    val INSTANCE: EmptyUiModifier
        get() = this
}

/** The empty modifier as the invented files name it; withHeight is Modifier.height. */
open class SpacingConstants private constructor() : ModifierChain(emptyList()) {
    companion object {
        @JvmField val INSTANCE = SpacingConstants()
        @JvmField val DEFAULT: SpacingConstants = INSTANCE
        @JvmField val base: SpacingConstants = INSTANCE
        @JvmField val a: SpacingConstants = INSTANCE

        @JvmStatic
        fun withHeight(modifier: Any?, height: Float): ModifierChain = prop(modifier, "height", height)
    }
}
