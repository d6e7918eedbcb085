package com.fentedor.plain.mirror

import android.content.Intent
import android.media.Image
import android.media.MediaCodec
import android.net.VpnService
import android.os.ParcelFileDescriptor
import java.io.File
import java.nio.ByteBuffer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaCodec

/** An encoded H.264 stream in small buffers: annex-B config (SPS, PPS), a key frame and another frame. */
object Stream {
    val config = byteArrayOf(0, 0, 0, 1, 0x67, 0x42, 0, 0x1f, 0, 0, 0, 1, 0x68, 0xce.toByte(), 0x3c, 0x80.toByte())
    val key = byteArrayOf(0, 0, 0, 1, 0x65, 0x11, 0x22, 0x33)
    val delta = byteArrayOf(0, 0, 0, 1, 0x41, 0x44, 0x55)
}

/** Starts ScreenMirrorService as the capture consent's result starts it (extras "code" and "data"). */
fun startMirror(): ServiceController<ScreenMirrorService> {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent(app, ScreenMirrorService::class.java).putExtra("code", -1).putExtra("data", Intent())
    return Robolectric.buildService(ScreenMirrorService::class.java, intent).create().startCommand(0, 1)
}

/** Feeds the service's encoder its codec config, as a started encoder gives it first. */
fun ScreenMirrorService.feedConfig() = pipeline!!.feed(Stream.config, MediaCodec.BUFFER_FLAG_CODEC_CONFIG, 0)

/** Feeds the service's encoder a key frame, as a screen would make it encode one. */
fun ScreenMirrorService.feedKeyFrame(timeUs: Long) = pipeline!!.feed(Stream.key, MediaCodec.BUFFER_FLAG_KEY_FRAME, timeUs)

/**
 * The host's MediaCodec with decoded pictures: each output image has one luma plane of [luma]
 * (null: no image, as the plain host gives).
 */
@Implements(MediaCodec::class)
class PictureCodecShadow : ShadowMediaCodec() {
    @Implementation
    protected fun getImage(input: Boolean, index: Int): Image? {
        val value = luma ?: return null
        return object : Image() {
            override fun getFormat() = 35
            override fun getWidth() = 64
            override fun getHeight() = 64
            override fun getTimestamp() = 0L
            override fun getTransform() = 0
            override fun getScalingMode() = 0
            override fun close() {}
            override fun getPlanes(): Array<Plane> = arrayOf(object : Plane() {
                override fun getRowStride() = 64
                override fun getPixelStride() = 1
                override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(ByteArray(64 * 64) { value.toByte() })
            })
        }
    }

    companion object {
        @Volatile
        var luma: Int? = null
    }
}

/**
 * The host's VPN manager, which Robolectric leaves out (its establish gives null): for a prepared app, the interface
 * that the builder set up is an empty file, as a VPN that routes nothing carries nothing.
 */
@Implements(VpnService.Builder::class)
class VpnTunnelShadow {
    @Implementation
    protected fun establish(): ParcelFileDescriptor? = if (VpnService.prepare(RuntimeEnvironment.getApplication()) != null) null else
        ParcelFileDescriptor.open(File.createTempFile("tun", null), ParcelFileDescriptor.MODE_READ_WRITE)
}

/** Waits up to 20 s for [condition]. */
fun awaitTrue(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 20_000
    while (!condition() && System.currentTimeMillis() < end) Thread.sleep(10)
}
