package unnamed

/** How claiming a website activation code ended. */
enum class ActivationResult {
    ACTIVATED,
    CODE_UNAVAILABLE,
    UNAVAILABLE,
    INVALID_CODE,
    OFFLINE,
    NETWORK_ERROR,
}

/** The failure the activation screen shows; none after ACTIVATED. */
enum class ActivationError {
    CODE_UNAVAILABLE,
    UNAVAILABLE,
    INVALID_CODE,
    OFFLINE,
    NETWORK_ERROR,
}
