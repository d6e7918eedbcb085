package unnamed

// Node element holding a single reference; equality is by identity of that reference.
class ValueNodeElement2 : ModifierNodeElementBase() {
    lateinit var target: ReferenceNodeTarget

    override fun g(): AbstractModifierNode {
        val node = ValueReferenceNode()
        node.j0 = target
        return node
    }

    override fun h(qr: AbstractModifierNode) {
        val node = qr as ValueReferenceNode
        node.j0 = target
        DrawInvalidator.z(node)
    }

    /**
     * Equal elements share a target instance and so always produce the same hash.
     */
    override fun hashCode(): Int {
        return target.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ValueNodeElement2 && target === other.target
    }
}
