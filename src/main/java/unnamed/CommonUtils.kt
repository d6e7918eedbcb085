package unnamed

object CommonUtils {
    /** Sends on the app's event bus (AppEvents). */
    fun post(event: Any?) = AppEvents.send(event)

    fun postEvent(event: Any?) = AppEvents.send(event)
}
