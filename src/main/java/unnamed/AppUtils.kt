package unnamed

object AppUtils {
    /** Sends on the app's event bus (AppEvents). */
    @JvmStatic
    fun send(event: Any?) = AppEvents.send(event)
}
