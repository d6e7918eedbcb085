// Stand-in for kotlin.Pair under the name ObjectPair.
package unnamed

typealias ObjectPair = Pair<Any?, Any?>
