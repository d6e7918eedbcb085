package unnamed

object ObjectEquality {
    /** Sends on the app's event bus (AppEvents). */
    @JvmStatic
    fun sendEvent(event: Any?) = AppEvents.send(event)
}
