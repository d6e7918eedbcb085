package unnamed

import com.fentedor.plain.shizuku.UserServiceConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Binds the Shizuku user service (on the main thread, where Shizuku's client expects it) and marks it bound. */
class MainThreadStep(
    val state: as3,
    val config: ServiceConfig,
    val connection: UserServiceConnection?,
    completion: Continuation<*>?,
    val id: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        ShizukuClient().asShizuku(config, connection!!)
        // Set once the bind call returns, so the release step unbinds only what was bound.
        state.e = true
        return Unit
    }
}
