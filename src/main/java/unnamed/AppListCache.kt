package unnamed

import java.util.concurrent.ConcurrentHashMap

/** The parallel-app list (JSON) last read from the shell core and when, and the app icons (PNG) by app id. */
object AppListCache {
    @Volatile
    var json: String? = null

    @Volatile
    var updatedAt: Long = 0L

    val icons = ConcurrentHashMap<String, ByteArray>()
}
