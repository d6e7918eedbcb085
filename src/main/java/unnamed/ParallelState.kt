package unnamed

/** The parallel screen's activation: the UI reads ACTIVATING, ACTIVE (ordinal 2) and FAILED (ordinal 3). */
enum class ParallelState {
    IDLE,
    ACTIVATING,
    ACTIVE,
    FAILED,
}
