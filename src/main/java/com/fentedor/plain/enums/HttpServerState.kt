/*
 * Enumerates an HTTP server's lifecycle states, including the transitional and error states.
 */
package com.fentedor.plain.enums

enum class HttpServerState {
    OFF,
    ON,
    STARTING,
    STOPPING,
    ERROR
}
