/*
 * Binds a focus-request node to a focusRequester: create makes a node bound to it, and update
 * moves an existing node from its old requester to the current one. Equality and hashing use only
 * focusRequester.
 */
package unnamed

internal class FocusRequesterElement : NodeElement<ModifierNode>() {
    lateinit var focusRequester: FocusRequestHandle

    override fun create(): UiNode {
        val node = FocusRequestNode()
        node.focusRequester = focusRequester
        return node
    }

    override fun update(node: UiNode) {
        val requestNode = node as FocusRequestNode
        // The node must leave the old requester's node set before it is rebound, or that requester
        // keeps a stale node.
        requestNode.focusRequester.nodes.remove(requestNode)
        requestNode.focusRequester = focusRequester
        focusRequester.nodes.add(requestNode)
    }

    override fun hashCode(): Int {
        return focusRequester.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FocusRequesterElement) {
            return false
        }
        val lc = other
        if (focusRequester != lc.focusRequester) {
            return false
        }
        return true
    }

    override fun toString(): String {
        return "FocusRequesterElement(focusRequester=$focusRequester)"
    }
}
