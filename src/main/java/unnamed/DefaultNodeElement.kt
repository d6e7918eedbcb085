/*
 * A stateless modifier element for NoOpNode: every instance compares equal with hash 0, and each
 * update releases any pending value before clearing it.
 */
package unnamed

internal class DefaultNodeElement : ModifierNodeElement<NoOpNode>() {
    override fun createNode(): NoOpNode = NoOpNode().apply { pending = null }

    override fun updateNode(cached: NoOpNode) {
        cached.pending?.let {
            cached.release(it)
        }
        cached.pending = null
        cached.pending = null
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is DefaultNodeElement
    }

    override fun hashCode(): Int = 0
}
