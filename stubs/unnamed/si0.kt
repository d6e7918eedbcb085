// Stand-in for a two-text content holder (R8 si0) that TextContentLambda shows: its texts [a] and [b].
package unnamed

class si0(@JvmField val a: String, @JvmField val b: String)
