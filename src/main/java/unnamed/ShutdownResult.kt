package unnamed

/** How a stale shell core took the request to shut down (transaction 17). */
enum class ShutdownResult {
    REQUESTED,
    UNSUPPORTED,
    ALREADY_DEAD,
}
