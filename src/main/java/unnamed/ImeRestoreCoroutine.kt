/*
 * Restores the input method named by command. Kind 0 runs the ime set shell command; any other
 * kind runs an action through the spawn service binder passed as receiver.
 */
package unnamed

import android.util.Log
import com.fentedor.plain.shizuku.ISpawnService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImeRestoreCoroutine(val command: String, val kind: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                // Failures are swallowed: the restore is best effort.
                runCatching {
                    val ss = arrayOf("shell", "ime set $command")
                    // The command runs on the IO dispatcher with a limit of 30 passed to
                    // ShellExec. The exit code and the output passed through StringUtils.limit
                    // with 80 are logged as errors.
                    val result = withContext(Dispatchers.IO, ShellExec(ss, 30L, null)) as ExecResult
                    val s = "ShellCoreBridge: adb ime restore after core death: exit=" + result.exitCode + " " +
                        StringUtils.limit(80, result.output)
                    Log.e("PlainCast", s)
                    ErrorLogger.e(s)
                }
            }
            else -> {
                // The receiver must be an ISpawnService; its binder and an action carrying command
                // go to withBinder.
                val service = receiver as ISpawnService
                val binder = service.asBinder()
                val action = BinderAction(27)
                action.first = service
                action.second = command
                ShizukuSpawner.withBinder(binder, action)
            }
        }
    }
}
