// Stand-in for kotlin.collections' functions (CollectionsKt) under the name CollectionUtils.
package unnamed

object CollectionUtils {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = list.firstOrNull()
}
