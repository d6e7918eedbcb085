/*
 * Passes an InteractionHandle into a ReferenceNode; update resets the node only when the handle
 * differs by equals, then stores the new one.
 */
package unnamed

internal class ReferenceElement : NodeElement<ModifierNode>() {
    @JvmField var reference: InteractionHandle? = null

    override fun create(): ElementNode = ReferenceNode().let {
        it.reference = reference
        it
    }

    override fun update(element: ElementNode) {
        val node = element as ReferenceNode
        val reference = this.reference
        if (node.reference != reference) {
            // The reset runs while the node still holds the old reference.
            node.resetState()
            node.reference = reference
        }
    }

    /**
     * reference may be null, in which case it hashes as zero.
     */
    override fun hashCode(): Int = (reference?.hashCode() ?: 0) * 31

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferenceElement) return false

        if (other.reference != reference) return false
        return true
    }
}
