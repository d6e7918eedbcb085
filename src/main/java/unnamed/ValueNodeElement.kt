/*
 * A Compose modifier element that carries one callback into a `ValueNode`. Equality and hashing
 * use the callback's identity, so an element holding the same lambda instance counts as unchanged.
 * `target` must be assigned before hashing, `create` or `update`.
 */
package unnamed

import androidx.compose.ui.node.ModifierNodeElement

internal class ValueNodeElement : ModifierNodeElement<ValueNode>() {
    lateinit var target: (Any?) -> Unit

    override fun hashCode(): Int = target.hashCode()
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else if (other !is ValueNodeElement) false
        else other.target === target
    }

    override fun create(): ValueNode = ValueNode().also { it._value = target }
    override fun update(node: ValueNode) {
        with(node) {
            // Only a different instance triggers `onValueChanged`, even when the two lambdas
            // behave the same.
            if (_value !== target) {
                _value = target

                onValueChanged()
            }
        }
    }
}
