package unnamed

/** A browser connected over the WebSocket: its client id ([key], hex) and the session that reaches it. */
class SessionEntry(
    val key: String,
    val holder: WebSocketSessionHandler,
)
