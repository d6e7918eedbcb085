package unnamed

/** Another name for the app's mirror log (ErrorLogger). */
object LogRecorder {
    fun record(message: String) = ErrorLogger.log(message)
}
