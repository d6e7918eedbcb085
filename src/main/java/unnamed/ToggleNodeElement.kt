/*
 * An immutable modifier element that assigns its offset config and enabled flag to a SizeNode at
 * creation and on each update.
 */
package unnamed

internal class ToggleNodeElement(
    val config: Offset,
    val enabled: Boolean
) : ModifierNodeElement<SizeNode>() {
    override fun createNode(): SizeNode {
        val owner = SizeNode()
        owner.config = this.config
        owner.enabled = this.enabled
        return owner
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ToggleNodeElement && this.config == other.config && this.enabled == other.enabled)
    }

    override fun hashCode(): Int {
        // Combines the config hash times 31 with the flag's hash, matching the two fields equals
        // compares.
        return this.config.hashCode() * 31 + this.enabled.hashCode()
    }

    override fun updateNode(cached: SizeNode) {
        cached.config = this.config
        cached.enabled = this.enabled
    }
}
