/*
 * A modifier element that builds a NodeHolder carrying a producer and a delegated pointer input
 * node, and compares elements by the identity of their factory.
 */
package unnamed

internal class ProducerKey :
    NodeElement<ModifierNode>() {
    var factory: NoArgProducer? = null

    /**
     * The builder is pointed back at the holder before the input node is delegated and stored.
     */
    override fun create(): ModifierNode = NodeHolder().apply {
        producer = factory
        val input = PointerInputNode(
            null,
            null,
            NodeBuilder(6).also {
                it.node = this
            }
        )
        delegate(input)
        pointerInput = input
    }

    /**
     * Update swaps only the producer and keeps the existing pointer input node.
     */
    override fun update(node: ModifierNode) {
        (node as NodeHolder).producer = factory
    }

    /**
     * A factory not yet set hashes as zero.
     */
    override fun hashCode(): Int = factory?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProducerKey) return false

        // Two distinct factory instances never match, even if they are equal by value.
        return factory === other.factory
    }
}
