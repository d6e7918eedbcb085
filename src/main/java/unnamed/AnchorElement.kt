/*
 * Holds an anchor target and a visibility flag, copying both onto a new AnchorNode in create and
 * onto an existing one in update.
 */
package unnamed

internal class AnchorElement : NodeElement<ModifierNode>() {
    @JvmField var anchor: AnchorTarget? = null
    @JvmField var visible = false

    override fun create(): ElementNode = AnchorNode().also {
        it.anchor = anchor; it.visible = visible
    }

    override fun update(element: ElementNode) {
        val node = element as AnchorNode
        node.anchor = anchor
        node.visible = visible
    }

    /**
     * A null anchor hashes as zero. Example: an anchor hash h with visible true gives 31 * h + 1231.
     */
    override fun hashCode(): Int {
        var result = anchor?.hashCode() ?: 0
        result = 31 * result + visible.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnchorElement) return false

        // Anchors match only as the same instance, so distinct but equal targets give unequal
        // elements.
        if (anchor !== other.anchor) return false
        if (visible != other.visible) return false
        return true
    }
}
