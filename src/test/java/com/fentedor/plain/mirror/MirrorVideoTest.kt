/*
 * Drives ScreenMirrorService with hand-fed encoder output and reads what a signed-in TestBrowser
 * receives. First comes a codec text message that carries the config and the first key frame in
 * Base64, then binary video packets. The browser's key frame request then yields a packet of kind
 * 1. nextPacket matches on the kind byte, so each check skips frames of other kinds.
 */
package com.fentedor.plain.mirror

import android.media.MediaCodec
import android.util.Base64
import java.nio.ByteBuffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MirrorVideoTest {
    @Test
    fun codecThenFramesReachTheBrowser() {
        TestBrowser().use { browser ->
            val service = startMirror().get()
            assertTrue(service.isMirroring)
            // The host's encoder has no screen to draw from: the test feeds it encoded buffers.
            service.feedConfig()
            service.feedKeyFrame(1_000)
            service.pipeline!!.feed(Stream.delta, 0, 2_000)

            val codec = browser.nextText("SCREEN_MIRROR_VIDEO_CODEC")!!
            assertTrue(codec.contains(Base64.encodeToString(Stream.config, Base64.NO_WRAP)))
            assertTrue(codec.contains(Base64.encodeToString(Stream.key, Base64.NO_WRAP)))
            val packet = browser.nextPacket(0)!!
            assertEquals('V'.code, packet[0].toInt())
            // Packet layout as checked: byte 0 is 'V', byte 1 the kind, bytes 4–7 a big-endian int
            // that is 0 here, bytes 8–15 the big-endian timestamp in microseconds, and the payload
            // from byte 16.
            assertEquals(0, ByteBuffer.wrap(packet, 4, 4).int)
            assertEquals(2_000L, ByteBuffer.wrap(packet, 8, 8).long)
            assertArrayEquals(Stream.delta, packet.copyOfRange(16, packet.size))

            // The browser's key frame request reaches the encoder; its next key frame is a packet (kind 1).
            browser.send("""{"type":"requestKeyFrame","streamId":0}""")
            // The request is sent before this key frame is fed, and nextPacket(1) skips any other
            // packets until it arrives.
            service.feedKeyFrame(3_000)
            assertArrayEquals(Stream.key, browser.nextPacket(1)!!.copyOfRange(16, 16 + Stream.key.size))
            service.onDestroy()
        }
    }
}
