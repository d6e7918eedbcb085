package unnamed

object AppUtils {
    /** Sends on the app's event bus (AppEvents). */
    @JvmStatic
    fun send(event: Any?) = AppEvents.send(event)

    /** Shows an app dialog: it goes on the event bus to the screen that shows dialogs. */
    @JvmStatic
    fun showDialog(dialog: DialogInfo) = AppEvents.send(dialog)
}
