/*
 * Modifier element that creates a FocusableNode for key and hands a new key to Y0 on update;
 * equality and hash depend on key alone.
 */
package unnamed

class KeyedElement : ModifierNodeElementBase() {
    public var key: MutableInteractionSource? = null

    override fun g() = FocusableNode(key, 1, null)
    override fun h(node: AbstractModifierNode) {
        (node as FocusableNode).Y0(key)
    }

    override fun hashCode() = key?.hashCode()?:0
    override fun equals(other: Any?) = other===this||other is KeyedElement&&key == other.key
}
