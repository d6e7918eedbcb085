// Stand-in for ComposeUiNode's setters (SetMeasurePolicy, SetResolvedCompositionLocals, SetCompositeKeyHash,
// SetModifier; NodePropertySetter): Updater.set hands the value to the node being emitted.
package unnamed

interface NodePropertySetter

class NodeSetter(@JvmField val property: String) : NodePropertySetter {
    fun apply(node: RecordedNode, value: Any?) {
        when (property) {
            "measurePolicy" -> node.policy = value
            "modifier" -> node.modifier = value
        }
    }

    override fun toString() = "Set($property)"

    companion object {
        @JvmField val MEASURE_POLICY = NodeSetter("measurePolicy")
        @JvmField val LOCALS = NodeSetter("locals")
        @JvmField val KEY_HASH = NodeSetter("compositeKeyHash")
        @JvmField val MODIFIER = NodeSetter("modifier")
    }
}
