/*
 * Sets up an Opus MediaCodec encoder at 48000 Hz, 2 channels and 64 kbps, and runs EncodeLoop with
 * it on an IO coroutine scope. A non-null encodeJob marks a started engine, so start and stop must
 * alternate: start raises an error if encodeJob is already set, and stop posts Signals.STOP to the
 * signals channel and then waits for the job to finish.
 */
package unnamed

import android.media.MediaCodec
import android.media.MediaFormat
import android.util.Log
import java.util.concurrent.ArrayBlockingQueue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel

class OpusEncoder(
    val source: SingleArgFunction = LambdaGroup(27),
) {
    val sampleRate = 48000
    val channelCount = 2
    val bitrate = 64_000

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val signals = Channel<Signals>(Channel.UNLIMITED)
    val pcmQueue = ArrayBlockingQueue<ByteArray>(64)
    var encodeJob: Job? = null

    @Volatile var running = false
    public var listener: JvmFunction2? = null

    public fun start() {
        if (encodeJob != null) error("engine already started")
        val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_OPUS, sampleRate, channelCount)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate)
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, 2)
        // A failure to create, configure or start the codec is logged, and start returns with
        // encodeJob still null so a later call can retry; a codec that was already created is
        // released first.
        val codec: MediaCodec = try {
            MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_OPUS)
        } catch (e: Exception) {
            Log.e("MirrorAudio", "Opus encoder not available: ${e.message}")
            return
        }
        try {
            codec.configure(format, null, null, 1)
            codec.start()
        } catch (e: Exception) {
            Log.e("MirrorAudio", "Opus encoder start failed: ${e.message}")
            runCatching { codec.release() }
            return
        }
        running = true
        Log.d("MirrorAudio", "started ${sampleRate}Hz ${channelCount}ch ${bitrate / 1000}kbps opus")
        encodeJob = scope.launch(block = EncodeLoop(this, codec, null, 11))
    }

    public fun stop() {
        val job = encodeJob ?: return
        // Clearing encodeJob before signalling makes a repeated stop return at once, and
        // runBlocking then holds the calling thread until the job ends.
        this.encodeJob = null
        this.signals.trySend(Signals.STOP)
        runBlocking(block = JobJoinCoroutine(job, 1))
        Log.d("MirrorAudio", "stopped")
    }
}
