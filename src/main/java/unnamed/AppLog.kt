package unnamed

/** Another name for the app's mirror log (ErrorLogger). */
object AppLog {
    fun error(message: String) = ErrorLogger.log(message)

    /** The shell core's log (CoreShell.log). */
    @JvmStatic
    fun log(message: String, error: Throwable?) = CoreShell.log(message, error)

    /** The shell core's shell (CoreShell.run). */
    @JvmStatic
    fun runShell(command: String, timeoutSeconds: Long): String = CoreShell.run(command, timeoutSeconds)
}
