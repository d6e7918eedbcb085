/*
 * Provides two activation steps. spawnShizuku runs the spawn command and turns any
 * non-cancellation failure into an IllegalStateException whose message begins with a SHIZUKU_ tag.
 * checkShizukuRunning returns false when the state is ready and otherwise calls Errors.fail with a
 * SHIZUKU_DEAD message.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException

object ShizukuActivator : ActivationStep {

    override suspend fun spawnShizuku(s: String): Any? {
        try {
            ShizukuSpawner.runSpawnCommand(s)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val msg = "ShizukuActivation: shizuku spawn failed: ${e.message}"
            Log.e("PlainCast", msg)
            ErrorLogger.error(msg)
            val detail = e.message
            // Messages that already start with a SHIZUKU_* tag are passed through unchanged
            val isTagged = detail?.let {
                // For example, "SHIZUKU_TIMEOUT: waited too long" yields the tag SHIZUKU_TIMEOUT
                // and is rethrown unchanged, while any other message is wrapped with a
                // SHIZUKU_DEAD prefix.
                val tag = it.trim().substringBefore(':')
                tag == "SHIZUKU_DEAD" || tag == "SHIZUKU_TIMEOUT"
            } == true
            throw IllegalStateException(
                if (isTagged) detail
                else "SHIZUKU_DEAD: Shizuku stopped during spawn — restart Shizuku and retry (${detail ?: "no detail"})"
            )
        }
        return null
    }

    override suspend fun checkShizukuRunning(): Any? {
        if (ShizukuState.isReady()) {
            return false
        }
        Errors.fail(
            "SHIZUKU_DEAD: Shizuku is not running or not authorized — open Shizuku and retry"
        )
        return null
    }
}
