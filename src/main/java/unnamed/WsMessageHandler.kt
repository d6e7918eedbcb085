package unnamed

import com.fentedor.plain.httpserver.models.ParallelStreamError
import com.fentedor.plain.httpserver.routes.AppClose
import com.fentedor.plain.httpserver.routes.AppOpen
import com.fentedor.plain.httpserver.routes.AppResize
import com.fentedor.plain.httpserver.routes.WsClientMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Acts on one browser's client messages, in order: parallel apps open, close and resize here (an app
 * that does not open, or with no active parallel session, is answered with PARALLEL_STREAM_ERROR), and every message goes on to ClientMessages.
 */
class WsMessageHandler(private val entry: SessionEntry) : MessageHandler {
    override suspend fun handle(message: Any?) {
        val msg = message as WsClientMessage
        when (msg) {
            is AppOpen -> {
                // An app opens only on an active parallel session (activation runs past the PARALLEL feature check).
                val streamId = if (ParallelSession.state.value != ParallelState.ACTIVE) -1 else withContext(Dispatchers.IO) {
                    ParallelActivator.openApp(msg.pkg, msg.width, msg.height, msg.dpr, msg.landscape)
                }
                if (streamId < 0) {
                    val error = JsonHolder.json.encodeToString(ParallelStreamError.serializer(), ParallelStreamError(msg.pkg, "open_failed"))
                    WebAuthRegistry.start(entry.holder, MessageType.PARALLEL_STREAM_ERROR, error)
                }
            }
            is AppClose -> withContext(Dispatchers.IO) { ParallelActivator.closeApp(msg.streamId, msg.keepDisplay) }
            is AppResize -> withContext(Dispatchers.IO) {
                ParallelActivator.resizeApp(msg.streamId, msg.width, msg.height, msg.dpr, msg.landscape)
            }
            else -> {}
        }
        ClientMessages.flow.emit(entry.key to msg)
    }
}
