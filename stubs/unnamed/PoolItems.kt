// Stand-in for kotlin.collections.ArrayDeque (final there) under the name ItemDeque, a predicate function under the name
// ItemMatcher, and the results BoundedPool.poll hands back (PollResult: SignalResult or ItemResult).
package unnamed

class ItemDeque(private val deque: ArrayDeque<Any?> = ArrayDeque()) : MutableList<Any?> by deque {
    fun addLast(element: Any?) = deque.addLast(element)

    fun removeFirstOrNull(): Any? = deque.removeFirstOrNull()
}

interface ItemMatcher : Function1<Any?, Any?>

abstract class PollResult

object SignalResult : PollResult()

class ItemResult : PollResult() {
    @JvmField var item: Any? = null
}
