package unnamed

/** The state of a connection: billing's client, or the shell core (DIED when its binder dies). */
enum class ConnectionState {
    CONNECTING,
    READY,
    DISCONNECTED,
    DIED,
}
