/*
 * Wraps the node that factory.create(key) returns in a KeyedNode and attaches it. Equality and
 * hashing use key and factory together. updateNode detaches the old inner node, then stores and
 * attaches a new one.
 */
package unnamed

internal class KeyedNodeElement : ModifierNodeElement<ModifierNode>() {
    lateinit var key: FlowHolder
    lateinit var factory: NodeFactory

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val qq = other as? KeyedNodeElement ?: return false
        return key == qq.key && factory == qq.factory
    }

    override fun createNode(): ModifierNode {
        val pr = factory.create(key)
        return KeyedNode().also {
            it.node = pr
            it.attach(pr)
        }
    }

    override fun updateNode(qr: ModifierNode) {
        val rq = qr as KeyedNode
        val pr = factory.create(key)
        // Detach runs while rq.node still holds the old inner node, so the old node is released
        // before the reference is replaced.
        rq.detach(rq.node)
        rq.node = pr
        rq.attach(pr)
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + factory.hashCode()
        return result
    }
}
