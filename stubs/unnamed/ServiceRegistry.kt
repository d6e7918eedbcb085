// Stand-in for the library registry SettingsLauncher 0 builds (a lock, entries by id, the last id handed out and a
// helper bound to the context) and the per-context instance getter SettingsLauncher 1 reads (RegexUtils).
package unnamed

import android.content.Context

class ServiceRegistry {
    @JvmField var lock: Any? = null
    @JvmField var entries: LinkedHashMap<Any?, Any?>? = null
    @JvmField var lastId: Int = -1
    @JvmField var helper: RegistryHelper? = null
}

class RegistryHelper(@JvmField val context: Context?, @JvmField val registry: ServiceRegistry)

object RegexUtils {
    private val byContext = HashMap<Context, Any>()

    /** The instance kept for [context]'s application, made the first time it is asked for. */
    @JvmStatic
    @Synchronized
    fun fromContext(context: Context?): Any {
        val app = context?.applicationContext ?: AppContext.context
        return byContext.getOrPut(app) { ServiceRegistry().also { it.helper = RegistryHelper(app, it) } }
    }
}
