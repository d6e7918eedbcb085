/*
 * Configures a ToggleNode from an enabled flag, a FlowHolder, a RoleValue and a callback. create
 * wires a ToggleAction holding the callback and flag, plus a click block owned by the node. update
 * reuses that click block, re-applies the other inputs and invalidates semantics only when enabled
 * changes.
 */
package unnamed

internal class SurfaceElement : NodeElement<ModifierNode>() {
    @JvmField var enabled = false
    @JvmField var shape: FlowHolder? = null
    @JvmField var config: RoleValue? = null
    @JvmField var fillMode: Callback1? = null

    override fun create(): ElementNode {
        val action = ToggleAction(1)
        action.callback = fillMode
        action.state = enabled
        return ToggleNode(shape, null, false, true, null, config, action).also {
            it.enabledState = enabled
            it.valueCallback = fillMode
            val callback = NodeCallbackLambda(28)
            callback.owner = it
            it.clickBlock = callback
        }
    }

    override fun update(element: ElementNode) {
        val node = element as ToggleNode
        if (node.enabledState != enabled) {
            node.enabledState = enabled
            SemanticsUtils.invalidate(node)
        }
        node.valueCallback = fillMode
        node.updateNode(shape, null, false, true, null, config, node.clickBlock)
    }

    override fun hashCode(): Int {
        var result = enabled.hashCode() * 31
        result = HashUtils.mixBoolean(HashUtils.mixBoolean((result + (shape?.hashCode() ?: 0)) * 961, 31, false), 31, true)
        // hashCode needs config and fillMode set, and equals needs config, since both use !!;
        // equals matches fillMode by identity.
        result = SharedUtils.mixInt(config!!.value, result, 31)
        return fillMode!!.hashCode() + result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        // Exact class match, so no subclass instance equals this one.
        if (SurfaceElement::class.java != other.javaClass) return false
        other as SurfaceElement

        if (enabled != other.enabled) return false
        if (shape != other.shape) return false
        if (!config!!.equals(other.config)) return false
        if (fillMode !== other.fillMode) return false
        return true
    }
}
