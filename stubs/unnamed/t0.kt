// Stand-in for kotlin's NoWhenBranchMatchedException thrower under the short name t0.
package unnamed

object t0 {
    @JvmStatic
    fun a(): Nothing = throw NoWhenBranchMatchedException()
}
