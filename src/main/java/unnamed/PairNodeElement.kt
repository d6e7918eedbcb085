/*
 * Describes a node holding two callbacks: create builds a PairNode from them, and update copies
 * them onto an existing node. equals compares the callbacks by reference, so a new callback
 * instance always counts as a change. hashCode combines their hashes with the usual 31 multiplier,
 * consistent with that equality.
 */
package unnamed

internal class PairNodeElement(
    @JvmField val first: ValueCallback?,
    @JvmField val second: ValueCallback?
) : NodeElement<ModifierNode>() {
    @Override
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PairNodeElement) {
            return false
        }
        val x: PairNodeElement = other
        if (first !== x.first) {
            return false
        }
        return second === x.second
    }

    @Override
    override fun create(): ElementNode {
        val node = PairNode()
        node.first = this.first
        node.second = this.second
        return node
    }

    @Override
    override fun update(node: ElementNode) {
        val pairNode = node as PairNode
        pairNode.first = this.first
        pairNode.second = this.second
    }

    @Override
    override fun hashCode(): Int {
        return (if (first != null) first.hashCode() else 0) * 31 + (if (second != null) second.hashCode() else 0)
    }
}
