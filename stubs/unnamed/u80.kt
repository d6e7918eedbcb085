// Stand-in for kotlin.collections.CharIterator under the short name u80, whose nextChar is named a.
package unnamed

abstract class u80 : CharIterator() {
    abstract fun a(): Char

    final override fun nextChar(): Char = a()
}
