/*
 * Wraps one adb call as a suspend block on a CoroutineScope that yields its ExecResult.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Runs adb with [args], allowing [timeoutSeconds]. */
class ShellExec(val args: Array<String>, val timeoutSeconds: Long, completion: Continuation<*>?) : suspend (CoroutineScope) -> ExecResult {
    /**
     * runAdbCommand takes milliseconds, so 30 seconds becomes 30000; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope): ExecResult = runAdbCommand(args, timeoutSeconds * 1000L)
}
