// Stand-in for Compose UI's Modifier.Node and ModifierNodeElement under the names the decompiled files use:
// ModifierNode (Modifier.Node; AbstractModifierNode; ElementNode and UiNode in the Kotlin files) and the element bases
// NodeElement / ModifierElement (create, update), ModifierNodeElement (createNode, updateNode) and ModifierNodeElementBase (g, h).
// An element is a modifier of its own; the stand-in lays nothing out, so nodes are made only when a caller asks.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Modifier.Node: one node of a modifier chain. */
abstract class ModifierNode {
    /** Whether the node is attached to a layout node (never, without layout). */
    open val isAttached: Boolean
        get() = false

    /** The node kinds this node is, those of it and the nodes after it, and the next node in the chain. */
    @JvmField var kindMask = 0
    @JvmField var aggregateMask = 0
    @JvmField var child: ModifierNode? = null

    /** The scope the node's coroutines run in (the main thread's). */
    val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main + SupervisorJob()) }

    /** The node is reset for reuse, or leaves its layout node. */
    open fun onReset() {}

    open fun onDetach() {}
}

typealias ElementNode = ModifierNode

typealias UiNode = ModifierNode

/** Modifier.Node under its R8 name. */
abstract class AbstractModifierNode : ModifierNode()

/**
 * A modifier element: a modifier of its own, which a chain keeps as one element. It is no chain itself, so a
 * chain's helpers (with, of …) don't stand in scope inside the elements.
 */
abstract class ModifierElementBase : Modifier, Modifier2, Recv, UiModifier {
    override fun then(other: Any?): ModifierChain = ModifierChain.of(this).then(other)
}

/** A modifier element that makes and updates its node with create / update. */
abstract class NodeElement<N : ModifierNode> : ModifierElementBase() {
    abstract fun create(): N

    abstract fun update(node: N)
}

/** The same element base with create / update over any node. */
abstract class ModifierElement : ModifierElementBase() {
    abstract fun create(): ModifierNode

    abstract fun update(node: ModifierNode)
}

/** The element base whose members are createNode / updateNode. */
abstract class ModifierNodeElement<N : ModifierNode> : ModifierElementBase() {
    abstract fun createNode(): N

    abstract fun updateNode(cached: N)
}

/** ModifierNodeElement under its R8 name: g creates the node, h updates it. */
abstract class ModifierNodeElementBase : ModifierElementBase() {
    abstract fun g(): AbstractModifierNode

    abstract fun h(node: AbstractModifierNode)
}
