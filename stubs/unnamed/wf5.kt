// Stand-in for Play Billing's internal immutable-list helper under its short name wf5: m copies a list.
package unnamed

object wf5 {
    @JvmStatic
    fun <T> m(items: Collection<T>): List<T>? = java.util.Collections.unmodifiableList(ArrayList(items))
}
