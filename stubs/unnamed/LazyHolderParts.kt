// Stand-in for the pieces LazyProvider kind 0 wires together under invented names: the owner of a supplied value
// (SupplierOwner), the holder of its lazies and derived states (LazyHolder), their initializers (LazyInit 0-2,
// HolderProducer 27), kotlin's lazy(mode, initializer) (LazyFactory, handing on to kotlin) and a plain value box
// (ValueWrapper). Nothing else in the first commit names these, so each initializer just hands on the value
// before it: the owner's value, the derived source's value, the publication lazy's value.
package unnamed

/** The owner of a supplied value. */
class SupplierOwner {
    @JvmField
    var value: Any? = null
}

/** A value as handed out by LazyProvider kind 1. */
class ValueWrapper(@JvmField val value: Any?) {
    companion object {
        @JvmStatic
        fun wrap(value: Any?): ValueWrapper = ValueWrapper(value)
    }
}

object LazyFactory {
    @JvmStatic
    fun lazy(mode: LazyThreadSafetyMode, initializer: () -> Any?): Lazy<Any?> = kotlin.lazy(mode, initializer)
}

/** The lazies and derived states made over one owner. */
class LazyHolder(@JvmField val owner: SupplierOwner?) {
    @JvmField var publication: Lazy<Any?>? = null
    @JvmField var sourceLazy: DerivedStateImpl? = null
    @JvmField var ownerLazy: DerivedStateImpl? = null
    @JvmField var stateLazy: Lazy<Any?>? = null
    @JvmField var resultLazy: DerivedStateImpl? = null
}

/** Kind 0: the owner's value; kind 1: the publication lazy's value; kind 2: the owner state's value. */
class LazyInit(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var supplier: SupplierOwner? = null
    @JvmField var holder: LazyHolder? = null

    override fun invoke(): Any? = when (kind) {
        0 -> supplier!!.value
        1 -> holder!!.publication!!.value
        else -> holder!!.ownerLazy!!.value
    }
}

/** Kind 27: the value of the holder's derived source. */
class HolderProducer(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var holder: LazyHolder? = null

    override fun invoke(): Any? = holder!!.sourceLazy!!.value
}
