/*
 * Tracks bound services' ServiceConnectionHolder objects in a thread-safe set that release removes
 * from.
 */
package unnamed

import java.util.concurrent.CopyOnWriteArraySet

/** The bound services' holders. */
object ServiceBinder {
    val holders = CopyOnWriteArraySet<ServiceConnectionHolder>()

    fun release(holder: ServiceConnectionHolder) {
        holders.remove(holder)
    }
}
