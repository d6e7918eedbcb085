/*
 * Builds an AnimatedSizeModifier from an animation spec (first) and an alignment (second). create
 * also seeds the lookahead size, the lookahead constraints and an empty mutable size-animation
 * state. update replaces only the spec and the alignment, so the node keeps its running animation
 * state. Equality compares both fields.
 */
package unnamed

import java.lang.invoke.VarHandle

private class PairElement : NodeElement<ModifierNode>() {
    lateinit var first: SizeAnimationSpec

    lateinit var second: ContentAlignment

    override fun create(): ModifierNode {
        val first = this.first
        val second = this.second
        val node = AnimatedSizeModifier()
        node.animationSpec = first
        node.alignment = second
        node.lookaheadSize = -9223372034707292160L
        node.lookaheadConstraints = ConstraintsHelper.create(0, 0, 0, 0, 15)
        node.sizeAnimation = StateFactory.mutableState(null)
        VarHandle.storeStoreFence()
        return node
    }

    override fun update(node: ModifierNode) {
        val nodeM = node as AnimatedSizeModifier
        nodeM.animationSpec = this.first
        nodeM.alignment = this.second
    }

    override fun hashCode(): Int {
        // Example: if second hashes to 1 and first to 2, the result is (1 + 2*31)*31 = 1953.
        return (this.second.hashCode() + this.first.hashCode() * 31) * 31
    }

    override fun equals(other: Any?): Boolean {
        val element = other as? PairElement ?: return false
        return element.first == this.first && element.second == this.second
    }
}
