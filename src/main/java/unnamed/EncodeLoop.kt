package unnamed

import android.media.MediaCodec
import android.util.Log
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** What OpusEncoder's loop is told besides its PCM: STOP ends it. */
enum class Signals { STOP }

/**
 * OpusEncoder's loop ([id] 11): feeds the queued PCM into the codec, stamped by the encoder's
 * clock, and hands each encoded packet with its time (µs) to the listener, until STOP; then it
 * releases the codec.
 */
class EncodeLoop(
    private val encoder: OpusEncoder,
    private val codec: MediaCodec,
    completion: Continuation<*>?,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val info = MediaCodec.BufferInfo()
        try {
            while (encoder.signals.tryReceive().getOrNull() != Signals.STOP) {
                val pcm = encoder.pcmQueue.poll(10, TimeUnit.MILLISECONDS)
                if (pcm != null) {
                    val index = codec.dequeueInputBuffer(10_000)
                    if (index >= 0) {
                        val buffer = codec.getInputBuffer(index)!!
                        buffer.clear()
                        val size = minOf(pcm.size, buffer.remaining())
                        buffer.put(pcm, 0, size)
                        codec.queueInputBuffer(index, 0, size, encoder.source.invoke(pcm) as Long, 0)
                    }
                }
                var out = codec.dequeueOutputBuffer(info, 0)
                while (out >= 0) {
                    val buffer = codec.getOutputBuffer(out)!!
                    val packet = ByteArray(info.size)
                    buffer.position(info.offset)
                    buffer.get(packet)
                    codec.releaseOutputBuffer(out, false)
                    // The codec-specific data (the Opus header) is not audio.
                    if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG == 0 && packet.isNotEmpty()) {
                        encoder.listener?.invoke(packet, info.presentationTimeUs)
                    }
                    out = codec.dequeueOutputBuffer(info, 0)
                }
            }
        } finally {
            encoder.running = false
            codec.stop()
            codec.release()
            Log.d("MirrorAudio", "encoder released")
        }
    }
}
