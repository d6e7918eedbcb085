/*
 * Builds and refreshes a StateNode identified by key, id and scope. create builds the node and
 * delegates input to an InputNode whose handler points back at the node. It then creates the
 * node's state and attaches a StateTracker with start and end callbacks. update copies the new
 * fields and rebuilds state and tracker only when the key changed, then resets the input node in
 * every case.
 */
package unnamed

import java.lang.invoke.VarHandle

class StateNodeElement : NodeElement<ModifierNode>() {
    lateinit var key: StateKey
    var id: Long = 0L
    lateinit var scope: StateScope

    override fun create(): ModifierNode {
        val key = this.key
        val id = this.id
        val scope = this.scope
        val node = StateNode()
        node.key = key
        node.id = id
        node.scope = scope
        // The handler holds the node itself, so input events routed through the InputNode reach
        // this StateNode.
        val handler = CallbackLambda(5)
        handler.target = node
        VarHandle.storeStoreFence()
        val emptyEvent = InputDefaults.emptyEvent
        val inputNode = InputNode(null, null, handler)
        node.delegate(inputNode)
        node.inputNode = inputNode
        node.currentState = node.createState()
        val nodeKey = node.key
        val startCallback = NodeCallbackLambda(0)
        startCallback.node = node
        VarHandle.storeStoreFence()
        val endCallback = NodeCallbackLambda(1)
        endCallback.node = node
        VarHandle.storeStoreFence()
        val tracker = StateTracker()
        tracker.onStart = startCallback
        tracker.key = nodeKey
        tracker.onEnd = endCallback
        tracker.version = 0L
        VarHandle.storeStoreFence()
        node.tracker = tracker
        return node
    }

    override fun update(node: ModifierNode) {
        val stateNode = node as StateNode
        val key = this.key
        val id = this.id
        val scope = this.scope
        // sameKey is computed before the key is overwritten; if the key changes from A to B, the
        // node gets a fresh state and a new tracker starting at version 0.
        val sameKey = key == stateNode.key
        stateNode.key = key
        stateNode.id = id
        stateNode.scope = scope
        if (!sameKey) {
            stateNode.currentState = stateNode.createState()
            val nodeKey = stateNode.key
            val startCallback = NodeCallbackLambda(0)
            startCallback.node = stateNode
            VarHandle.storeStoreFence()
            val endCallback = NodeCallbackLambda(1)
            endCallback.node = stateNode
            VarHandle.storeStoreFence()
            val tracker = StateTracker()
            tracker.onStart = startCallback
            tracker.key = nodeKey
            tracker.onEnd = endCallback
            tracker.version = 0L
            VarHandle.storeStoreFence()
            stateNode.tracker = tracker
        }
        // The input node is reset on every update, including one where key, id and scope are all
        // unchanged.
        stateNode.inputNode.onReset()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val el = other as? StateNodeElement ?: return false
        // key and id are compared by equals, but scope by identity, so two equal but distinct
        // scopes make the elements unequal.
        return this.key == el.key && this.id == el.id && this.scope === el.scope
    }

    override fun hashCode(): Int {
        return this.scope.hashCode() + (this.key.hashCode() + (this.id.hashCode() * 31)) * 31
    }
}
