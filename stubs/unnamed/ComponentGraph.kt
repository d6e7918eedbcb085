// Stand-in for a Dagger component under the names the merged TaggedNode uses: its two modules (BaseModule,
// ExtraModule), the built component with its providers (ComponentGraph), the generated SwitchingProvider and
// DoubleCheck (the first commit's LazyProvider is another class). Providers are camera's DaggerProvider (Dagger's Provider).
package unnamed

class BaseModule

class ExtraModule

/** A built component: its modules and one provider per binding. */
class ComponentGraph {
    @JvmField var self: ComponentGraph? = null
    @JvmField var baseModule: BaseModule? = null
    @JvmField var extraModule: ExtraModule? = null
    @JvmField var provider0: DaggerProvider? = null
    @JvmField var provider1: DaggerProvider? = null
    @JvmField var provider2: DaggerProvider? = null
    @JvmField var provider3: DaggerProvider? = null
    @JvmField var provider4: DaggerProvider? = null
    @JvmField var provider5: DaggerProvider? = null
    @JvmField var provider6: DaggerProvider? = null
    @JvmField var provider7: DaggerProvider? = null
    @JvmField var provider8: DaggerProvider? = null
    @JvmField var provider9: DaggerProvider? = null
    @JvmField var provider10: DaggerProvider? = null
    @JvmField var provider11: DaggerProvider? = null
    @JvmField var provider12: DaggerProvider? = null
    @JvmField var provider13: DaggerProvider? = null
    @JvmField var provider14: DaggerProvider? = null
    @JvmField var provider15: DaggerProvider? = null
    @JvmField var provider16: DaggerProvider? = null
    @JvmField var provider17: DaggerProvider? = null
    @JvmField var provider18: DaggerProvider? = null
    @JvmField var provider19: DaggerProvider? = null
    @JvmField var provider20: DaggerProvider? = null
    @JvmField var provider21: DaggerProvider? = null
    @JvmField var provider22: DaggerProvider? = null
    @JvmField var provider23: DaggerProvider? = null
}

/**
 * The provider of binding [id] in [graph]. The component's bindings are not known here (nothing in the app asks the
 * graph for an object), so asking for one fails.
 */
class SwitchingProvider(@JvmField val id: Int, @JvmField val kind: Int, @JvmField val graph: ComponentGraph) : DaggerProvider {
    override fun get(): Any? = throw UnsupportedOperationException("no binding $id in the component")
}

/** Dagger's DoubleCheck: asks [delegate] once and keeps the result. */
class DoubleCheck : DaggerProvider {
    @JvmField var instance: Any? = UNINITIALIZED
    @JvmField var delegate: DaggerProvider? = null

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
