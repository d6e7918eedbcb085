package unnamed

/** Another name for the app's mirror log (ErrorLogger). */
object PlatformHelpers {
    fun logError(message: String) = ErrorLogger.log(message)
}
