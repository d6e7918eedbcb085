// Stand-in for a Dagger component under the names the merged TaggedNode uses: its two modules (BaseModule,
// ExtraModule), the built component with its providers (ComponentGraph), the generated SwitchingProvider and
// DoubleCheck (the first commit's LazyProvider is another class). Providers are camera's so3 (Dagger's Provider).
package unnamed

class BaseModule

class ExtraModule

/** A built component: its modules and one provider per binding. */
class ComponentGraph {
    @JvmField var self: ComponentGraph? = null
    @JvmField var baseModule: BaseModule? = null
    @JvmField var extraModule: ExtraModule? = null
    @JvmField var provider0: so3? = null
    @JvmField var provider1: so3? = null
    @JvmField var provider2: so3? = null
    @JvmField var provider3: so3? = null
    @JvmField var provider4: so3? = null
    @JvmField var provider5: so3? = null
    @JvmField var provider6: so3? = null
    @JvmField var provider7: so3? = null
    @JvmField var provider8: so3? = null
    @JvmField var provider9: so3? = null
    @JvmField var provider10: so3? = null
    @JvmField var provider11: so3? = null
    @JvmField var provider12: so3? = null
    @JvmField var provider13: so3? = null
    @JvmField var provider14: so3? = null
    @JvmField var provider15: so3? = null
    @JvmField var provider16: so3? = null
    @JvmField var provider17: so3? = null
    @JvmField var provider18: so3? = null
    @JvmField var provider19: so3? = null
    @JvmField var provider20: so3? = null
    @JvmField var provider21: so3? = null
    @JvmField var provider22: so3? = null
    @JvmField var provider23: so3? = null
}

/**
 * The provider of binding [id] in [graph]. The component's bindings are not known here (nothing in the app asks the
 * graph for an object), so asking for one fails.
 */
class SwitchingProvider(@JvmField val id: Int, @JvmField val kind: Int, @JvmField val graph: ComponentGraph) : so3 {
    override fun get(): Any? = throw UnsupportedOperationException("no binding $id in the component")
}

/** Dagger's DoubleCheck: asks [delegate] once and keeps the result. */
class DoubleCheck : so3 {
    @JvmField var instance: Any? = UNINITIALIZED
    @JvmField var delegate: so3? = null

    override fun get(): Any? {
        var result = instance
        if (result === UNINITIALIZED) {
            synchronized(this) {
                result = instance
                if (result === UNINITIALIZED) {
                    result = delegate!!.get()
                    instance = result
                    delegate = null
                }
            }
        }
        return result
    }

    companion object {
        @JvmField val UNINITIALIZED = Any()
    }
}
