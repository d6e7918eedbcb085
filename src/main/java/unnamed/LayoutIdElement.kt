/*
 * Carries a layoutId string into a LayoutIdNode: create builds a node holding the current id, and
 * update copies the id onto an existing node. Elements compare and hash by layoutId, so two
 * elements with equal strings count as equal.
 */
package unnamed

private class LayoutIdElement : NodeElement<ModifierNode>() {
    lateinit var layoutId: String

    override fun create(): ModifierNode {
        val l = this.layoutId
        val layoutIdNode = LayoutIdNode()
        layoutIdNode.layoutId = l
        return layoutIdNode
    }

    override fun update(node: ModifierNode) {
        val nodeM = node as LayoutIdNode
        nodeM.layoutId = this.layoutId
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other as? LayoutIdElement)?.layoutId == this.layoutId
    }

    override fun hashCode(): Int {
        return this.layoutId.hashCode()
    }

    override fun toString(): String {
        return "LayoutIdElement(layoutId=${this.layoutId})"
    }
}
