package unnamed

/** Another name for the app's mirror log (ErrorLogger). */
object AppLog {
    fun error(message: String) = ErrorLogger.log(message)
}
