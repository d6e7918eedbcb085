/*
 * A modifier element that creates a semantics node holding block, or updates an existing one, and
 * builds a config with merging off and clearing on. Equality is by block identity, so a new lambda
 * instance counts as a change.
 */
package unnamed

class LambdaNodeElement :
    NodeElement<SemanticsModifierNode>(),
    SemanticsSource {
    lateinit var block: UnaryFunction

    override fun create(): SemanticsModifierNode = SemanticsModifierNode(false, true, block)

    override fun update(node: SemanticsModifierNode) {
        node.block = block
    }

    override fun buildSemantics(): SemanticsConfig =
        SemanticsConfig().apply {
            isMergingDescendants = false
            isClearing = true
            block.invoke(this)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherModifier = other as? LambdaNodeElement ?: return false
        return block === otherModifier.block
    }

    override fun hashCode(): Int = block.hashCode()
}
