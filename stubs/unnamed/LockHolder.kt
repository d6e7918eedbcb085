// Stand-in for a holder of one value (kotlin.jvm.internal.Ref.ObjectRef-like) under the name LockHolder; kind is the tag its caller passes.
package unnamed

class LockHolder(@JvmField val kind: Int) {
    @JvmField
    var value: Any? = null
}
