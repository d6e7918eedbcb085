// Stand-in for kotlin.collections' listOf(vararg) and EmptyList under the names Extensions.listOf and EmptyValues.LIST.
package unnamed

object Extensions {
    @JvmStatic
    fun listOf(elements: Array<out Any?>): List<Any?> = kotlin.collections.listOf(*elements)
}

object EmptyValues {
    @JvmField
    val LIST: List<Any?> = emptyList()
}
