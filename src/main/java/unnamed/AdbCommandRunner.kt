/*
 * Runs the adb binary found by AudioAdbBridge with the given arguments and returns its exit code
 * and trimmed combined stdout and stderr. A daemon thread drains output while the caller waits up
 * to timeoutMs. Ordinary exceptions become a -1 result, while cancellation and other throwables
 * are rethrown only after the process is killed and its streams are closed.
 */
package unnamed

import java.util.concurrent.CancellationException
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runInterruptible

internal suspend fun runAdbCommand(command: Array<String>, timeoutMs: Long): ExecResult {
    var proc: Process? = null
    var finished: Boolean
    var error: Throwable? = null
    var res: ExecResult = ExecResult(-1, "")
    try {
        val context = AppContext.context
        val adb = AudioAdbBridge.findAdbBinaryPath()
        val fullCmd = listOf(adb) + command
        val pb = ProcessBuilder(fullCmd).redirectErrorStream(true).directory(context.filesDir)
        pb.environment()["HOME"] = context.filesDir.absolutePath
        pb.environment()["TMPDIR"] = context.filesDir.absolutePath
        proc = pb.start()
        val startedProc = requireNotNull(proc)
        // Output is drained on its own thread so the process cannot block on a full pipe
        val drainTask = java.util.concurrent.FutureTask<String> {
            startedProc.inputStream.bufferedReader().readText()
        }
        val drainThread = Thread(drainTask, "adb-out-drain")
        drainThread.isDaemon = true
        drainThread.start()
        // On timeout the process is force-killed, which ends its output stream and lets the drain
        // task finish reading.
        finished = runInterruptible { startedProc.waitFor(timeoutMs, TimeUnit.MILLISECONDS) }
        if (!finished) startedProc.destroyForcibly()
        // A failed drain yields empty output instead of an error result
        val out = try {
            runInterruptible { drainTask.get() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            ""
        }
        res = ExecResult(
            exitCode = if (finished) startedProc.exitValue() else -1,
            message = out.trim()
        )
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Cancellation is held here and rethrown only after the cleanup below.
        error = e
    } catch (e: Exception) {
        res = ExecResult(-1, e.message ?: "exec error")
    } catch (t: Throwable) {
        error = t
    }
    // Runs on every path that started a process, so no adb process outlives this call.
    proc?.let { p ->
        if (p.isAlive) p.destroyForcibly()
        runCatching { p.inputStream.close() }
        runCatching { p.outputStream.close() }
        runCatching { p.errorStream.close() }
    }
    error?.let { throw it }
    return res
}
