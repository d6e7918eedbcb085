// Stand-in for the hash and equality steps Kotlin's compiled equals / hashCode call under the invented names
// Hashing (one step of a hashCode) and Dimensions (Dp equality).
package unnamed

object Hashing {
    /** (acc + value's hash) * multiplier. */
    @JvmStatic
    fun combine(acc: Int, value: Float, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** (acc + value's hash) * multiplier. */
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}

object Dimensions {
    /** Dp.equals: the two values compare equal. */
    @JvmStatic
    fun areEqual(first: Float, second: Float): Boolean = first.compareTo(second) == 0
}
