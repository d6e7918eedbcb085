// Stand-in for a two-text content holder that TextContentLambda shows: its texts [a] and [b].
package unnamed

class TwoTextContent(@JvmField val a: String, @JvmField val b: String)
