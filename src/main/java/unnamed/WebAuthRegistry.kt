package unnamed

import io.ktor.websocket.Frame
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** A browser waiting for the phone to approve it; [result] completes with the answer. */
class PendingRequest {
    var requestId: String = ""
    var rpId: String = ""
    lateinit var result: kotlinx.coroutines.CompletableDeferred<Boolean>
}

/** The browsers waiting for approval on the phone, and the messages that tell a browser where it stands. */
object WebAuthRegistry {
    val pendingRequests = MutableStateFlow<List<PendingRequest>>(emptyList())

    /** Sends [type] with its JSON [data] to the browser of [session]. */
    suspend fun start(session: WebSocketSessionHandler, type: MessageType, data: String) {
        session.session.send(Frame.Text("{\"type\":\"" + type.name + "\",\"data\":" + data + "}"))
    }

    fun remove(request: PendingRequest) {
        pendingRequests.update { it - request }
    }

    /** The phone's answer to request [requestId]: true approves the browser. */
    fun resolve(requestId: String, approved: Boolean) {
        pendingRequests.value.filter { it.requestId == requestId }.forEach { it.result.complete(approved) }
    }
}
