// Stand-in for kotlin's Ref.BooleanRef under the short name as3 (its `element` field named `e`).
package unnamed

class as3 {
    @JvmField
    var e: Boolean = false
}
