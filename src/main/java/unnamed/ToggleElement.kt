/*
 * Node element carrying a ScrollState2 and an enabled flag. create builds a ScrollingNode from
 * them and update copies both into an existing node. Equality compares both fields, and the hash
 * combines them.
 */
package unnamed

class ToggleElement : NodeElement<ScrollingNode>() {
    lateinit var config: ScrollState2

    @JvmField
    var enabled: Boolean = false

    override fun create() = ScrollingNode().apply {
        this.config = this@ToggleElement.config
        this.enabled = this@ToggleElement.enabled
    }

    override fun update(node: ScrollingNode) {
        node.config = config
        node.enabled = enabled
    }

    override fun equals(other: Any?): Boolean {
        if (other !is ToggleElement) return false
        return config == other.config && enabled == other.enabled
    }

    override fun hashCode(): Int {
        // Mixes a constant `false` component in between the two fields.
        return Hashing.combine(config.hashCode() * 31, 31, false) + enabled.hashCode()
    }
}
