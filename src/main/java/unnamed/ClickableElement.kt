/*
 * Describes a clickable node by an interaction source and an optional delay handler: create builds
 * a ClickableNode from them, and update copies them into an existing one. Equality and hash use
 * only these two fields.
 */
package unnamed

import java.lang.invoke.VarHandle

class ClickableElement : NodeElement<ClickableNode>() {

    lateinit var interactionSource: InteractionSource

    var delayHandler: DelayHandler? = null

    override fun equals(other: Any?): Boolean {
        if (other !is ClickableElement) return false
        if (other.interactionSource != interactionSource) return false
        if (other.delayHandler != delayHandler) return false
        return true
    }

    override fun hashCode(): Int {
        // A null delayHandler hashes to 0 through Kotlin's nullable hashCode.
        return 31 * interactionSource.hashCode() + delayHandler.hashCode()
    }

    override fun create(): ClickableNode {
        return ClickableNode(interactionSource, delayHandler)
    }

    override fun update(node: ClickableNode) {
        var handler = delayHandler
        node.interactionSource = interactionSource
        val previous = node.delayHandler
        // Detach the old handler if it still belongs to this node
        if (previous.node === node) {
            previous.node = null
            previous.state = null
            previous.callback = Callbacks.NONE
        }
        // With no handler given, the node gets a new DelayHandler, so this path never leaves
        // node.delayHandler null.
        if (handler == null) {
            handler = DelayHandler()
            node.delayHandler = handler
        } else if (handler !== previous) {
            node.delayHandler = handler
        }
        // Re-bind the handler to the node while it is attached
        if (node.isAttached) {
            handler.node = node
            handler.pending = null
            node.pendingState = null
            val callback = NodeCallbackLambda(13)
            callback.node = node
            // Keeps the store of callback.node ahead of publishing the callback, so a thread that
            // sees handler.callback also sees its node.
            VarHandle.storeStoreFence()
            handler.callback = callback
            handler.state = node.currentState()
        }
    }
}
