package unnamed

// Node element carrying a single float value.
private class FloatElement : ModifierNodeElementBase() {
    var value: Float = 0f

    override fun g(): AbstractModifierNode {
        val node = FloatModifierNode()
        node.j0 = value
        return node
    }

    override fun h(qr: AbstractModifierNode) {
        (qr as FloatModifierNode).j0 = value
    }

    override fun hashCode(): Int {
        // The constant false term never changes the result. The hash depends only on value.
        val result = value.hashCode() * 31
        return false.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val typedOther = other as? FloatElement
        // Two elements are equal exactly when their float values have the same bits.
        if (typedOther == null || value.toBits() != typedOther.value.toBits()) {
            return false
        }
        return true
    }
}
