/*
 * Holds a text value and two ints, and builds or refreshes a TextSelectionNode from them, with
 * start stored as maxLines and end as minLines. create sets both cached values to -1. update
 * returns early when all three values match the node. Otherwise it copies them, resolves the text
 * against the node's layout direction, sets needsUpdate and invalidates the node.
 */
package unnamed

internal class TextSelectionElement : ModifierElement() {
    var text: TextOverflowValue? = null
    var start: Int = 0
    var end: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is TextSelectionElement) {
                if (CommonUtils.areEqual(this.text, other.text) && this.start == other.start && this.end == other.end) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun create(): ModifierNode {
        val overflow = this.text
        val maxLines = this.start
        val minLines = this.end
        val node = TextSelectionNode().also {
            it.text = overflow
            it.maxLines = maxLines
            it.minLines = minLines
            it.cachedMin = -1
            it.cachedMax = -1
        }
        return node
    }

    override fun update(node: ModifierNode) {
        (node as TextSelectionNode).let { selectionNode ->
            val overflow = this.text
            val maxLines = this.start
            val minLines = this.end
            // The early return skips both resolving the text and invalidating the node when
            // nothing changed.
            if (CommonUtils.areEqual(selectionNode.text, overflow) && selectionNode.maxLines == maxLines && selectionNode.minLines == minLines) {
                return
            }
            selectionNode.text = overflow
            selectionNode.maxLines = maxLines
            selectionNode.minLines = minLines
            selectionNode.resolvedText = TextResolver.resolve(overflow, NodeAccess.layoutNode(selectionNode).layoutDirection)
            selectionNode.needsUpdate = true
            NodeUpdater.invalidate(selectionNode)
        }
    }

    override fun hashCode(): Int {
        // Hashes the same three fields that equals compares. A null text hashes as 0.
        return ((((this.text?.hashCode() ?: 0) * 31 + this.start) * 31) + this.end)
    }
}
