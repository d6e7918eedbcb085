package unnamed

import com.fentedor.plain.httpserver.routes.WsClientMessage
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The messages that signed-in browsers send, with the client id of each; the parts of the app that act
 * on them (mirror, touch, IME, parallel apps) collect this flow.
 */
object ClientMessages {
    val flow = MutableSharedFlow<Pair<String, WsClientMessage>>(extraBufferCapacity = 256)
}
