package unnamed

import android.util.Log
import java.io.File
import java.util.concurrent.FutureTask
import java.util.concurrent.TimeUnit

/**
 * The shell core's shell and log. Commands run with `sh -c`; the `plain.core.path` setting names
 * folders put before PATH, where the device's commands (am …) are found.
 */
object CoreShell {
    /** The command's output (stdout and stderr); a command still running after [timeoutSeconds] is killed. */
    @JvmStatic
    fun run(command: String, timeoutSeconds: Long): String {
        val builder = ProcessBuilder("sh", "-c", command).redirectErrorStream(true)
        System.getProperty("plain.core.path")?.let {
            builder.environment()["PATH"] = it + File.pathSeparator + (builder.environment()["PATH"] ?: "")
        }
        val process = builder.start()
        val output = FutureTask { process.inputStream.bufferedReader().readText() }
        Thread(output, "core-shell-out").apply { isDaemon = true }.start()
        if (!process.waitFor(timeoutSeconds, TimeUnit.SECONDS)) process.destroyForcibly()
        return runCatching { output.get(timeoutSeconds, TimeUnit.SECONDS) }.getOrDefault("")
    }

    @JvmStatic
    fun log(message: String, error: Throwable?) {
        Log.i("PlainCore", message, error)
        println("I/PlainCore: $message")
    }

    @JvmStatic
    fun logError(message: String, error: Throwable?) {
        Log.e("PlainCore", message, error)
        println("E/PlainCore: $message" + (error?.let { " ($it)" } ?: ""))
    }
}
