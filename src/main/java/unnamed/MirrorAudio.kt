package unnamed

import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioPlaybackCaptureConfiguration
import android.media.AudioRecord
import android.media.projection.MediaProjection
import android.util.Log
import com.fentedor.plain.mirror.ScreenMirrorService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** A reference to the capture that a SavedVolume belongs to. */
class CaptureRef(@JvmField var target: Any?)

/** The music volume that a capture muted ([secondary]; null once restored), and the capture ([holder]). */
class SavedVolume(@JvmField val holder: CaptureRef, @JvmField var secondary: Any?)

/**
 * Starts the mirror's sound: AudioRecord (the projection's playback capture, 48 kHz stereo 16-bit)
 * into OpusEncoder, whose packets go to the browsers as SCREEN_MIRROR_AUDIO (kind 2 packets). The
 * local music volume is muted while it runs, and MirrorAudioCapture.stop restores it.
 */
fun startMirrorAudio(service: ScreenMirrorService, projection: MediaProjection?): MirrorAudioCapture {
    val capture = MirrorAudioCapture(1)
    capture.service = service
    val format = AudioFormat.Builder()
        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
        .setSampleRate(48000)
        .setChannelMask(AudioFormat.CHANNEL_IN_STEREO)
        .build()
    val builder = AudioRecord.Builder().setAudioFormat(format).setBufferSizeInBytes(CHUNK_BYTES * 4)
    if (projection != null) {
        builder.setAudioPlaybackCaptureConfig(
            AudioPlaybackCaptureConfiguration.Builder(projection)
                .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                .addMatchingUsage(AudioAttributes.USAGE_GAME)
                .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                .build(),
        )
    }
    val record = builder.build()
    capture.audioRecord = record

    var index = 0
    val encoder = OpusEncoder()
    encoder.listener = object : JvmFunction2 {
        override fun invoke(packet: Any?, timeUs: Any?): Any? {
            sendEvent(MirrorEvent(MessageType.SCREEN_MIRROR_AUDIO, buildFramePacket(packet as ByteArray, index++, timeUs as Long, 2)))
            return Unit
        }
    }
    capture.encoder = encoder

    // The phone itself goes quiet while its sound plays in the browser.
    val audioManager = service.getSystemService(AudioManager::class.java)!!
    val saved = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
    capture.volumeState = SavedVolume(CaptureRef(capture), saved)

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    capture.scope = scope
    encoder.start()
    record.startRecording()
    capture.job = scope.launch {
        val chunk = ByteArray(CHUNK_BYTES)
        while (isActive) {
            val read = record.read(chunk, 0, chunk.size)
            if (read < 0) break
            if (read > 0) encoder.pcmQueue.offer(chunk.copyOf(read))
        }
    }
    Log.d("MirrorAudio", "capturing 48000Hz stereo" + if (projection == null) " (no projection)" else "")
    return capture
}

/** 20 ms of 48 kHz stereo 16-bit PCM. */
private const val CHUNK_BYTES = 48000 / 50 * 2 * 2
