/*
 * Receives encoded video frames and forwards each as a SCREEN_MIRROR_VIDEO event with an
 * increasing frame index. On key frames it also passes the frame to an active snapshotter through
 * that snapshotter's handler, and updates the shared codec record with data encoded from the key
 * frame.
 */
package unnamed

import android.os.Handler
import android.os.SystemClock

import com.fentedor.plain.httpserver.models.ScreenMirrorVideoCodec

class ScreenMirrorFrameHandler : (ByteArray, Boolean, Long) -> Unit {
    lateinit var session: MirrorSession
    var width: Int = 0
    var height: Int = 0

    override fun invoke(data: ByteArray, keyFrame: Boolean, timestampUs: Long) {
        if (keyFrame) {
            val snapshotter = session.snapshotter
            // The snapshotter takes a frame only if it has a target, is not released and already
            // holds codec config.
            if (snapshotter != null && snapshotter.target != null && !snapshotter.released) {
                val config = snapshotter.codecConfig
                if (config != null) {
                    snapshotter.lastKeyFrameTime = SystemClock.elapsedRealtime()
                    val frame = FramePayload(1)
                    frame.config = config
                    frame.data = data
                    frame.width = width
                    frame.height = height
                    snapshotter.pendingFrame = frame
                    val handler: Handler? = snapshotter.handler
                    if (handler != null) {
                        val task = HandlerTask(2)
                        task.owner = snapshotter
                        handler.post(task)
                    }
                }
            }
            val codec = MirrorConfig.codec
            val newCodec = CodecUtils.encode(CodecUtils.codecProfile, data)
            // With no codec record nothing changes; a record lacking key-frame data counts as
            // first initialization, otherwise as a change.
            val update: Any = when {
                codec == null -> UpdateResult.none
                codec.keyFrame == null -> CodecInitialized(codec.copy(keyFrame = newCodec))
                else -> CodecChanged(codec.copy(keyFrame = newCodec))
            }
            if (update != UpdateResult.none) {
                when (update) {
                    is CodecInitialized -> {
                        // First initialization stores the codec, broadcasts it as a
                        // SCREEN_MIRROR_VIDEO_CODEC event and returns, so this key frame itself is
                        // not sent as video.
                        MirrorConfig.codec = update.codec
                        val current = MirrorConfig.codec ?: return
                        sendEvent(
                            MirrorEvent(
                                EventType.SCREEN_MIRROR_VIDEO_CODEC,
                                JsonBuilder.json.encodeToString(ScreenMirrorVideoCodec.serializer(), current)
                            )
                        )
                        return
                    }
                    is CodecChanged -> MirrorConfig.codec = update.codec
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // The frame index is read and then incremented; the last byte marks key frames as 1 and
        // other frames as 0.
        val packet = buildFramePacket(data, session.frameIndex++, timestampUs, (if (keyFrame) 1 else 0).toByte())
        sendEvent(MirrorEvent(EventType.SCREEN_MIRROR_VIDEO, packet))
    }
}
