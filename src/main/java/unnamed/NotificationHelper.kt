package unnamed

object NotificationHelper {
    /** Sends on the app's event bus (AppEvents). */
    @JvmStatic
    fun post(event: Any?) = AppEvents.send(event)
}
