// Stand-in for Compose UI's layout node pieces that the onPlaced dispatch (OnPositionedDispatcher) reads:
// MutableVector with its content array, LayoutNode.LayoutState, LayoutNodeLayoutDelegate, NodeChain,
// OnPlacedModifierNode, requireCoordinator and the MutableVector pop of the node walk, and DepthSortedSet's depth
// comparator, under the names NodeVector, LayoutPhase, LayoutDelegate, NodeChain, PlacementAwareNode, NodeHelpers and
// LabelComparator. Nothing is laid out, so no node is ever placed.
package unnamed

/** A growable array: [content] with [size] entries in use. */
class NodeVector(@JvmField var content: Array<Any?>) {
    @JvmField var size = 0

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
    }

    fun clear() {
        content.fill(null, 0, size)
        size = 0
    }
}

enum class LayoutPhase { Measuring, LookaheadMeasuring, LayingOut, LookaheadLayingOut, Idle }

/** A layout node's measure and layout state. */
class LayoutDelegate {
    @JvmField var phase = LayoutPhase.Idle
    @JvmField var measurePending = false
    @JvmField var layoutPending = false
}

/** A layout node's modifier nodes, from [head]. */
class NodeChain {
    @JvmField var head: Any? = null
}

/** A modifier node told where its layout was placed. */
interface PlacementAwareNode {
    fun onPlaced(coordinates: Any?)
}

object NodeHelpers {
    /** The coordinator of the node's layout for the node kind [kind]; the node itself stands for it here. */
    @JvmStatic
    fun requireCoordinator(node: Any, kind: Int): Any = node

    /** The last node pushed onto [stack], or null when there is none. */
    @JvmStatic
    fun pop(stack: NodeVector?): ModifierNode? {
        if (stack == null || stack.size == 0) return null
        val node = stack.content[--stack.size] as ModifierNode?
        stack.content[stack.size] = null
        return node
    }
}

/** Orders layout nodes by depth, shallowest first. */
class LabelComparator private constructor() : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = (first as LayoutNode).depth.compareTo((second as LayoutNode).depth)

    companion object {
        @JvmField val DEPTH_ORDER = LabelComparator()
    }
}
