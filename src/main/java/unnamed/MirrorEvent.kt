package unnamed

import android.util.Log
import io.ktor.websocket.Frame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * A message for the browsers, sent on the event bus: [type] with its JSON text, or with a binary
 * packet (video, audio). Made from a Boolean it is instead the request to start (true) the mirror's
 * audio, which ScreenMirrorService acts on.
 */
class MirrorEvent(val type: MessageType?, val data: Any?) {
    constructor(audio: Boolean) : this(null, audio)
}

/** Another name for MessageType. */
typealias EventType = MessageType

/**
 * A binary packet of the stream: 'V', the kind (1 key frame, 0 other frames, 2 audio), two zero bytes, the big-endian
 * index and the big-endian timestamp (µs), then the payload. Another name for ErrorReporter.buildPacket.
 */
fun buildFramePacket(payload: ByteArray, index: Int, timestampUs: Long, kind: Byte): ByteArray =
    ErrorReporter.buildPacket(payload, index, timestampUs, kind)

/** Hands the MirrorEvents of the event bus to the signed-in browsers (SessionRegistry's sessions). */
object MirrorEvents {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var job: Job? = null

    /** Starts forwarding, once for the app. */
    @Synchronized
    fun start() {
        if (job != null) return
        job = scope.launch {
            AppEvents.flow.filterIsInstance<MirrorEvent>().collect { event ->
                if (event.type != null) {
                    for (entry in SessionRegistry.activeSessions.toList()) deliver(entry, event)
                }
            }
        }
    }

    /** Sends the event to the browser signed in with [key] only. */
    fun sendTo(key: String, event: MirrorEvent) {
        val entry = SessionRegistry.activeSessions.firstOrNull { it.key == key } ?: return
        scope.launch { deliver(entry, event) }
    }

    private suspend fun deliver(entry: SessionEntry, event: MirrorEvent) {
        val frame = when (val data = event.data) {
            is ByteArray -> Frame.Binary(true, data)
            else -> Frame.Text("{\"type\":\"" + event.type!!.name + "\",\"data\":" + data + "}")
        }
        try {
            entry.holder.session.outgoing.send(frame)
        } catch (e: Exception) {
            // A closed session misses the message; the others still get it.
            Log.d("PlainCast", "MirrorEvents: ${entry.key} " + e)
        }
    }
}
