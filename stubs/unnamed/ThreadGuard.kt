// Stand-in for kotlin's check() failure (IllegalStateException) and the generated protobuf messages' UnsupportedOperationException
// throw (d) under the name ThreadGuard.
package unnamed

object ThreadGuard {
    @JvmStatic
    fun check(): Nothing = throw IllegalStateException()

    @JvmStatic
    fun d(): Nothing = throw UnsupportedOperationException()

    /** Another name for [check]. */
    @JvmStatic
    fun raise(): Nothing = check()
}
