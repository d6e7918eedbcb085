package unnamed

import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.media.projection.MediaProjection
import android.os.Bundle
import android.util.Log
import android.view.Surface
import com.fentedor.plain.data.DScreenMirrorQuality
import com.fentedor.plain.enums.ScreenMirrorMode
import com.fentedor.plain.mirror.ScreenMirrorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The capture and H.264 encoder pipeline: the projection's virtual display draws into the encoder's
 * input surface, and one thread drains the encoder, handing the annex-B config to [onConfig] and each
 * frame to [onFrame]. The same thread runs the commands of [sendMessage] ("quality=MODE", "keyframe",
 * "bitrate"). Where no projection draws (a host without screen capture), [feed] hands the encoder
 * already encoded buffers, which it passes on as its output.
 */
class MirrorPipeline(
    private val service: ScreenMirrorService,
    @Volatile var quality: DScreenMirrorQuality,
    private val projection: MediaProjection?,
) {
    @JvmField
    @Volatile
    var blackFrameDetector: BlackFrameDetector? = null

    /** Gets the encoder's codec config (SPS and PPS, annex-B). */
    var onConfig: (ByteArray) -> Unit = {}

    /** Gets each encoded frame; its size is kept up to date with the encoder's. */
    lateinit var onFrame: ScreenMirrorFrameHandler

    @Volatile
    var width = 0
        private set

    @Volatile
    var height = 0
        private set

    private var encoder: MediaCodec? = null
    private var surface: Surface? = null
    private var display: VirtualDisplay? = null
    private val commands = LinkedBlockingQueue<Any>()
    private var thread: Thread? = null

    @Volatile
    private var running = false

    /** An encoded buffer that [feed] hands the encoder. */
    private class Feed(val data: ByteArray, val flags: Int, val timeUs: Long)

    fun start() {
        running = true
        startEncoder()
        thread = Thread({ loop() }, "MirrorPipeline").also { it.start() }
    }

    fun stop() {
        running = false
        thread?.join(2000)
        thread = null
        stopEncoder()
        display?.release()
        display = null
    }

    /** Queues a command for the pipeline's thread. */
    fun sendMessage(message: String) {
        commands.add(message)
    }

    fun requestKeyFrame() = sendMessage("keyframe")

    fun feed(data: ByteArray, flags: Int, timeUs: Long) {
        commands.add(Feed(data, flags, timeUs))
    }

    private fun loop() {
        val info = MediaCodec.BufferInfo()
        while (running) {
            val command = commands.poll(5, TimeUnit.MILLISECONDS)
            if (command != null) {
                try {
                    run(command)
                } catch (e: Exception) {
                    log("MirrorPipeline: $command failed: $e")
                }
            }
            drain(info)
        }
    }

    private fun run(command: Any) {
        val codec = encoder ?: return
        when {
            command is Feed -> {
                val index = codec.dequeueInputBuffer(100_000)
                if (index < 0) return
                val buffer = codec.getInputBuffer(index)!!
                buffer.clear()
                buffer.put(command.data)
                codec.queueInputBuffer(index, 0, command.data.size, command.timeUs, command.flags)
            }
            command == "keyframe" ->
                codec.setParameters(Bundle().apply { putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0) })
            command == "bitrate" ->
                codec.setParameters(Bundle().apply { putInt(MediaCodec.PARAMETER_KEY_VIDEO_BITRATE, bitrate()) })
            command is String && command.startsWith("quality=") -> {
                val mode = ScreenMirrorMode.valueOf(command.substringAfter('='))
                ScreenMirrorSettings.setMode(mode)
                ScreenMirrorSettings.revision = 0
                log("MirrorPipeline: quality $mode")
                stopEncoder()
                startEncoder()
            }
        }
    }

    private fun drain(info: MediaCodec.BufferInfo) {
        val codec = encoder ?: return
        val index = codec.dequeueOutputBuffer(info, 5_000)
        if (index < 0) return
        val buffer = codec.getOutputBuffer(index)!!
        val bytes = ByteArray(info.size)
        buffer.position(info.offset)
        buffer.get(bytes)
        codec.releaseOutputBuffer(index, false)
        if (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            onConfig(bytes)
        } else if (bytes.isNotEmpty()) {
            onFrame(bytes, info.flags and MediaCodec.BUFFER_FLAG_KEY_FRAME != 0, info.presentationTimeUs)
        }
    }

    private fun bitrate() = ScreenMirrorSettings.getBitrate(width, height, ContentKind.MOTION)

    /** Sizes the encoder for the current quality and points the virtual display at its surface. */
    private fun startEncoder() {
        val metrics = service.resources.displayMetrics
        val density = metrics.density
        val size = ScreenMirrorSettings.getVideoSize((metrics.widthPixels / density).toInt(), density, (metrics.heightPixels / density).toInt())
        width = size.first
        height = size.second
        onFrame.width = width
        onFrame.height = height
        val format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height)
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate())
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 60)
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2)
        format.setLong(MediaFormat.KEY_REPEAT_PREVIOUS_FRAME_AFTER, 100_000L)
        val codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC)
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        if (projection != null) {
            surface = codec.createInputSurface()
        }
        codec.start()
        encoder = codec
        val dpi = ScreenMirrorSettings.getDpi(width, height)
        val current = display
        if (current != null) {
            current.resize(width, height, dpi)
            current.surface = surface
        } else if (projection != null) {
            display = projection.createVirtualDisplay(
                "PlainCast", width, height, dpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, surface, null, null,
            )
        }
        log("MirrorPipeline: encoder ${width}x$height ${bitrate()}bps ${dpi}dpi")
    }

    private fun stopEncoder() {
        val codec = encoder ?: return
        encoder = null
        codec.stop()
        codec.release()
        surface?.release()
        surface = null
    }

    private fun log(message: String) {
        Log.d("PlainCast", message)
        ErrorLogger.log(message)
    }
}
