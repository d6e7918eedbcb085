package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Starts the web server on [port] (HTTPS when [useTls]); true when it runs, false with the reason in
 * SessionRegistry.lastError. Runs on IO, for ServerManager.startServer, with the stored [host] setting, which
 * ServerStarter takes as its key store's password.
 */
class ServerStartTask(
    private val useTls: Boolean,
    private val context: Context,
    private val host: String,
    private val port: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        try {
            val server = ServerStarter(useTls, context, host, port).start()
            server.start(wait = false)
            ServerManager.server = server
            true
        } catch (e: Exception) {
            SessionRegistry.lastError = e.toString()
            false
        }
}

/** Checks that the server on [port] answers /health as this app (over HTTPS when [https]). */
class HealthCheckTask(
    private val port: Int,
    completion: Continuation<*>?,
    private val https: Boolean,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        ServerHealthProbe.probeLocalServer(port, https) == ServerOwnership.OWN
}
