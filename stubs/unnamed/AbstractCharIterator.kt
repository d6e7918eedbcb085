// Stand-in for kotlin.collections.CharIterator under the short name AbstractCharIterator, whose nextChar is named a.
package unnamed

abstract class AbstractCharIterator : CharIterator() {
    abstract fun a(): Char

    final override fun nextChar(): Char = a()
}
