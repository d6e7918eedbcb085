package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Stops the running web server, if any, after closing its WebSocket sessions. */
suspend fun stopServer() {
    SessionRegistry.closeAllSessions()
    val server = ServerManager.server ?: return
    ServerManager.server = null
    withContext(Dispatchers.IO) { server.stop(500L, 2000L) }
    SessionRegistry.running.value = false
    ServerPortState.port.value = 0
}
