package unnamed

/** Posted when a browser asks for approval; the phone then shows WebAuthRegistry.pendingRequests. */
class RequestLogger
