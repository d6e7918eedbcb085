package unnamed

/** Where the shell core's log in an export came from. */
sealed interface CoreLogSource

/** Read from the shell's own log file. */
class ShellCoreLog(val text: String) : CoreLogSource

/** The copy the app saved after an activation failure. */
class SavedCoreLog(val text: String) : CoreLogSource

/** Neither could be read. */
object NoCoreLog : CoreLogSource
