/*
 * Wraps a server WebSocket session, which must be assigned before any call because session is
 * lateinit and reading it earlier throws. The class closes the session with a code and a reason,
 * and reads the next data frame as a text or binary message.
 */
package unnamed

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.CloseReason
import io.ktor.websocket.Frame
import io.ktor.websocket.close
import io.ktor.websocket.readBytes
import io.ktor.websocket.readText

class WebSocketSessionHandler {
    lateinit var session: DefaultWebSocketServerSession

    public suspend fun closeWithReason(code: Int, reason: String) {
        // The code is narrowed to Short, so values outside that range wrap around.
        session.close(CloseReason(code.toShort(), reason))
    }

    // Skips control frames until a text or binary frame arrives; null when the channel closes.
    public suspend fun readNextMessage(): Any? {
        for (frame in session.incoming) {
            when (frame) {
                is Frame.Text -> return TextMessage(frame.readText())
                is Frame.Binary -> return BinaryMessage(frame.readBytes())
                else -> {}
            }
        }
        return null
    }
}
