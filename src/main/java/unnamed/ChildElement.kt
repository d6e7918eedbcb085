/*
 * Describes a modifier element that creates a ClickableModifierNode from key and owner, with the
 * other arguments fixed to false, true and null. On update it passes those same values to an
 * existing node through j1.
 */
package unnamed

class ChildElement : ModifierNodeElementBase() {
    public var key: MutableInteractionSource? = null
    public lateinit var owner: cf1

    override fun g() = ClickableModifierNode(key, null, false, true, null, null, owner)

    override fun h(node: AbstractModifierNode) {
        with(node as ClickableModifierNode) {
            // q0 is read before j1 runs, and only when it was false does the node then get
            // k1(false) followed by k1(true).
            var markPassDirty = !q0
            j1(key, null, false, true, null, null, owner)
            if (markPassDirty) {
                k1(false)
                k1(true)
            }
        }
    }

    // Folds the fixed false/true arguments and the empty slots in alongside key and owner.
    override fun hashCode(): Int {
        var result = (key?.hashCode() ?: 0) * 961
        result = (result + false.hashCode()) * 31
        result = (result + true.hashCode()) * 29791
        result = (owner.hashCode() + result) * 923521
        return true.hashCode() + result
    }

    override fun equals(other: Any?) =
        other === this ||
            other is ChildElement &&
                key == other.key &&
                owner === other.owner
}
