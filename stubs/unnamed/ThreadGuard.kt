// Stand-in for kotlin's check() failure (IllegalStateException) under the name ThreadGuard.
package unnamed

object ThreadGuard {
    @JvmStatic
    fun check(): Nothing = throw IllegalStateException()
}
