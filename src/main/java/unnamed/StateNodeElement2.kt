/*
 * Builds and updates a StateNode from a source, orientation, two flags and an optional anchor,
 * passing null for the node's first three parameters.
 */
package unnamed

internal class StateNodeElement2 : ModifierNodeElement<StateNode>() {

    lateinit var source: StateSource
    lateinit var style: Orientation
    var enabled: Boolean = false
    var active: Boolean = false
    var anchor: FlowHolder? = null

    override fun createNode(): StateNode {
        return StateNode(null, null, null, anchor, style, source, enabled, active)
    }

    override fun updateNode(cached: StateNode) {
        cached.update(null, null, null, anchor, style, source, enabled, active)
    }

    /**
     * Equality covers exactly the five fields handed to the node.
     */
    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is StateNodeElement2 -> false
            source != other.source -> false
            style != other.style -> false
            enabled != other.enabled -> false
            active != other.active -> false
            anchor != other.anchor -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        val hashCode = source.hashCode() * 31
        // Mixes style and both flags through HashMix, then adds the anchor hash, 0 when anchor is
        // null.
        val mixed = HashMix.mix(HashMix.mix((style.hashCode() + hashCode) * 961, 31, enabled), 961, active)
        return (mixed + (anchor?.hashCode() ?: 0)) * 31
    }
}
