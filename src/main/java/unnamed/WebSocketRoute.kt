/*
 * Keeps the browser in SessionRegistry.pendingSessions only while WebAuthManager.authenticate
 * runs. When that returns a key, the session is listed under that key in activeSessions and its
 * decoded frames go to a MessageDispatcher's channel until readNextMessage returns null.
 * SessionRegistry.refreshStates runs after each change to activeSessions.
 */
package unnamed

import com.fentedor.plain.httpserver.auth.WebAuthManager
import com.fentedor.plain.httpserver.models.MirrorWarning
import com.fentedor.plain.httpserver.routes.WsClientMessageSerializer
import io.ktor.server.plugins.origin
import io.ktor.server.websocket.DefaultWebSocketServerSession
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * A browser's WebSocket: it signs in through WebAuthManager, then each text frame is decoded through
 * WsClientMessageSerializer and handed, in order, to its WsMessageHandler. A frame that does not decode is
 * answered with a MIRROR_WARNING "bad_message", and the connection stays open.
 */
val webSocketRoute: suspend DefaultWebSocketServerSession.() -> Unit = {
    val handler = WebSocketSessionHandler()
    handler.session = this
    val pending = SessionEntry("", handler)
    SessionRegistry.pendingSessions.add(pending)
    val key = try {
        WebAuthManager.authenticate(this, handler, call.request.origin.remoteHost)
    } finally {
        // This sits in finally, so a sign-in that throws or is cancelled still drops the pending
        // entry; a null key ends the route with nothing registered.
        SessionRegistry.pendingSessions.remove(pending)
    }
    if (key != null) {
        val entry = SessionEntry(key, handler)
        SessionRegistry.lastKey = key
        SessionRegistry.activeSessions.add(entry)
        SessionRegistry.refreshStates()
        val dispatcher = MessageDispatcher(this, WsMessageHandler(entry))
        try {
            while (true) {
                // A non-text message decodes to null below and gets the same warning.
                val message = handler.readNextMessage() ?: break
                val decoded = (message as? TextMessage)?.let {
                    runCatching { JsonHolder.json.decodeFromString(WsClientMessageSerializer.serializer(), it.text) }.getOrNull()
                }
                if (decoded != null) {
                    dispatcher.channel.send(decoded)
                } else {
                    val warning = JsonHolder.json.encodeToString(MirrorWarning.serializer(), MirrorWarning("bad_message"))
                    WebAuthRegistry.start(handler, MessageType.MIRROR_WARNING, warning)
                }
            }
        } finally {
            // NonCancellable lets notifyAndJoin(dispatcher) run to its end even while the session
            // is being cancelled, before the entry leaves activeSessions.
            withContext(NonCancellable) { notifyAndJoin(dispatcher) }
            SessionRegistry.activeSessions.remove(entry)
            SessionRegistry.refreshStates()
        }
    }
}
