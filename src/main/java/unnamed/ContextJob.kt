package unnamed

import android.content.Context
import java.io.File
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The log jobs SettingsLauncher 3 and 4 start on IO: 1 exports the logs (mirror-export.log), 2 clears the mirror log. */
class ContextJob(private val context: Context, completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        if (kind == 1) return LogExport.export(context)
        LogExport.mirrorLog(context).delete()
        return Unit
    }
}

/** The logs' export (BackgroundTaskCoroutine 0: mirror.log and the core log into mirror-export.log). */
object LogExport {
    /** The app's mirror log. */
    @JvmStatic
    fun mirrorLog(context: Context): File = File(context.filesDir, "mirror.log")

    @JvmStatic
    suspend fun export(context: Context): File = withContext(Dispatchers.IO) {
        val task = BackgroundTaskCoroutine(mirrorLog(context), null, 0)
        suspendCoroutineUninterceptedOrReturn<Any?> { cont -> task.invoke(null, cont) } as File
    }
}

