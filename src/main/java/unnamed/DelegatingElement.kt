/*
 * Builds a DelegatingNode around the lateinit delegate, which must be set before create or
 * hashCode is called; equality is identity, while the hash follows the delegate.
 */
package unnamed

class DelegatingElement : NodeElement<ModifierNode>() {
    lateinit var delegate: NodeDelegate

    override fun create(): ModifierNode {
        return DelegatingNode(delegate)
    }

    override fun update(node: ModifierNode) {
        val nodeM = node as DelegatingNode
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    override fun hashCode(): Int {
        return delegate.hashCode()
    }
}
