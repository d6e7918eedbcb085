// Stand-ins for Compose runtime/UI internals that single first-commit files use under invented or R8 names: a
// layout-node visitor base (LayoutNodeVisitor) and what a node is measured by (NodeOwner, CollectibleNode), and what a recompose
// scope (NodeController) talks to: its composition (Emitter) and what an invalidation came to
// (InvalidationResult, the runtime's own being internal), its tracked instances and derived values (TrackedInstances, DerivedValues) and its slot
// anchor (AnchorHandle).
package unnamed

/** Visits layout nodes: [o] is told of each node and answers whether to go on below it; [X] ends the walk. */
abstract class LayoutNodeVisitor {
    abstract fun X(): Any?

    abstract fun o(layoutNode: Any?): Boolean

    companion object {
        /** Another composable merged under this R8 name: a composable of a flag (ContentLambda4 1 restarts it); it emits nothing here. */
        @JvmStatic
        fun d(flag: Boolean, composer: Any?, changed: Int) {}
    }
}

/** What measures a layout node. */
interface NodeOwner {
    companion object {
        /** A node's measurer when nothing else is recorded. */
        @JvmField
        val NONE: NodeOwner = object : NodeOwner {}
    }
}

/** A measurer whose items a walk collects. */
interface CollectibleNode : NodeOwner

enum class InvalidationResult { IGNORED, SCHEDULED, DEFERRED, IMMINENT }

/** The composition a recompose scope belongs to: released once disposed; invalidations queue its changes. */
open class Emitter {
    @JvmField
    var released = false

    @JvmField
    val changes: MutableList<Any?> = ArrayList()

    open fun invalidate(scope: NodeController, instance: Any?): InvalidationResult {
        if (released) return InvalidationResult.IGNORED
        changes.add(instance)
        return InvalidationResult.SCHEDULED
    }
}

/** The state objects a scope read in its last composition. */
class TrackedInstances {
    @JvmField
    val instances: MutableMap<Any?, Int> = HashMap()
}

/** The derived states a scope read, with the values it saw. */
class DerivedValues {
    @JvmField
    val values: MutableMap<Any?, Any?> = HashMap()
}

/** An anchor into the slot table: valid until its group is removed. */
class AnchorHandle {
    @JvmField
    var location = 0

    fun isValid(): Boolean = location != Int.MIN_VALUE
}
