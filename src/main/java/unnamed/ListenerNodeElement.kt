/*
 * Passes one listener to a ListenerNode when the node is created and again on each update.
 */
package unnamed

internal class ListenerNodeElement : ModifierNodeElement<ListenerNode>() {

    lateinit var listener1: (Any?) -> Any?

    override fun createNode(): ListenerNode {
        return ListenerNode().apply {
            listener = listener1
        }
    }

    override fun updateNode(cached: ListenerNode) {
        cached.listener = listener1
    }

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is ListenerNodeElement -> false
            else -> listener1 === other.listener1
        }
    }

    override fun hashCode(): Int = listener1.hashCode()
}
