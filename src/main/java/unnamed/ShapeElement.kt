/*
 * Node element holding one ShapeSpec: create and update copy s into the node, and equality and
 * hash depend only on s.
 */
package unnamed

internal class ShapeElement : NodeElement<ShapeNode>() {
    lateinit var s: ShapeSpec

    override fun create() = ShapeNode().apply { s = this@ShapeElement.s }
    override fun update(node: ShapeNode) { node.s = s }
    override fun equals(other: Any?): Boolean {
        val u = other as? ShapeElement ?: return false
        return s == u.s
    }
    override fun hashCode() = s.hashCode()
}
