/*
 * A suspend step, run with a coroutine scope, that unbinds the Shizuku user service for config
 * through connection and returns Unit; a null connection throws.
 */
package unnamed

import com.fentedor.plain.shizuku.UserServiceConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Unbinds the Shizuku user service, removing it. */
class ReleaseStep(
    val config: ServiceConfig,
    val connection: UserServiceConnection?,
    completion: Continuation<*>?,
    val id: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        ShizukuClient().unbindService(null, config, connection!!)
        return Unit
    }
}
