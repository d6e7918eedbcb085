package unnamed

import com.fentedor.plain.enums.HttpServerState

/** Posted on the event bus when the web server's state changes. */
class FlowState(val state: HttpServerState)

/** Told each new state of the web server while it starts. */
typealias ServerStateCallback = (Any?) -> Any?
