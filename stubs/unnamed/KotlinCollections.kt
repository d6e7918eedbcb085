// Stand-in for kotlin.collections' listOf(vararg) and EmptyList under the names Extensions.listOf and EmptyValues.LIST.
package unnamed

object Extensions {
    @JvmStatic
    fun listOf(elements: Array<out Any?>): List<Any?> = kotlin.collections.listOf(*elements)

    /** The modifier with the block's shadow recorded on it (DropdownPopupContent); null when the block has none. */
    @JvmStatic
    fun transform(modifier: Any?, block: ShadowModifierBlock): Recv? = block.shadow?.let { ModifierChain.prop(modifier, "shadow", it) }
}

object EmptyValues {
    @JvmField
    val LIST: List<Any?> = emptyList()
}
