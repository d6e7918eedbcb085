/*
 * Builds configuration nodes from an enabled flag and the onConfigure callback. create makes a
 * NodeConfig and runs the callback on it, createNode makes a ConfigNode with the same two values
 * and false, and update copies both values into an existing ConfigNode. onConfigure must be set
 * before any of these run.
 */
package unnamed

/**
 * Node element holding an enabled flag and a callback that is applied to every [NodeConfig]
 * it creates.
 */
class ConfigurableNodeElement : SemanticsNodeElement(), ConfigProvider {
    @JvmField
    var enabled: Boolean = false

    lateinit var onConfigure: Lambda1

    /**
     * Two elements are equal only when their flags match and both hold the same callback instance;
     * hashCode mixes the same two values, so equal elements hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is ConfigurableNodeElement) {
                val enabled = this.enabled
                if (enabled == other.enabled && onConfigure === other.onConfigure) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun create(): NodeConfig {
        val config = NodeConfig()
        config.enabled = enabled
        onConfigure.invoke(config)
        return config
    }

    override fun createNode(): ModifierNode {
        return ConfigNode(enabled, false, onConfigure)
    }

    override fun update(node: ModifierNode) {
        val configNode = node as ConfigNode
        configNode.enabled = enabled
        configNode.onConfigure = onConfigure
    }

    override fun hashCode(): Int {
        val enabledHash = enabled.hashCode() * 31
        return onConfigure.hashCode() + enabledHash
    }
}
