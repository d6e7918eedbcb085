package unnamed

import android.os.Build

object AppUtils {
    /** Sends on the app's event bus (AppEvents). */
    @JvmStatic
    fun send(event: Any?) = AppEvents.send(event)

    /** Shows an app dialog: it goes on the event bus to the screen that shows dialogs. */
    @JvmStatic
    fun showDialog(dialog: DialogInfo) = AppEvents.send(dialog)

    /** Equality that allows nulls. */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** The head of an exported log: the app's version and the phone. */
    @JvmStatic
    fun reportHeader(): String {
        val context = AppContext.context
        val version = runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }.getOrNull()
        return "PlainCast ${version ?: "?"}\n${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT})"
    }
}
