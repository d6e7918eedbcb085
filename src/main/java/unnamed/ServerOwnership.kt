package unnamed

/** Who answers /health on a local port: this app, another server, or nobody. */
enum class ServerOwnership {
    OWN,
    FOREIGN,
    NO_RESPONSE,
}
