/*
 * Gives Robolectric a fake microphone and a pass-through Opus encoder. The test then twice presses
 * Start on Main, returns the capture consent and runs the ScreenMirrorService the app asked to
 * start. Each round checks that the browser's packet carries the sound and that the music stream
 * is muted during capture. It also checks that destroying the service clears its audio and brings
 * the volume back to 7.
 */
package com.fentedor.plain.mirror

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.media.AudioManager
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaCodec

@RunWith(RobolectricTestRunner::class)
class MirrorAudioTest {
    /** With the sound permission granted, each of two starts in a row from Main sends the sound; stopping restores the volume. */
    @Test
    fun grantedAudioGoesToTheBrowserOnEachStartAndStopRestoresTheVolume() {
        // The host's sound: 20 ms chunks of PCM, each byte its chunk's number.
        var chunk = 0
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            // Every read returns the full size asked for, so one read's bytes all hold the same
            // chunk number.
            override fun readInByteArray(data: ByteArray, offset: Int, size: Int, isBlocking: Boolean): Int {
                Thread.sleep(20)
                chunk++
                data.fill(chunk.toByte(), offset, offset + size)
                return size
            }
        })
        // The host's Opus encoder passes the PCM through as its packets.
        ShadowMediaCodec.addEncoder("audio/opus", ShadowMediaCodec.CodecConfig(4096, 4096) { input, output -> output.put(input) })
        val app = RuntimeEnvironment.getApplication()
        val audio = app.getSystemService(AudioManager::class.java)!!
        // 7 is the volume a stop must bring back, and the capture is expected to drop it to 0.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0)
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)

        TestBrowser().use { browser ->
            openMain().use { controller ->
                val activity = controller.get()
                repeat(2) {
                    val consent = startToConsent(activity)
                    shadowOf(activity).receiveResult(consent, Activity.RESULT_OK, Intent("consent-token"))
                    val mirror = runStarted(ScreenMirrorService::class.java)
                    val service = mirror.get()
                    awaitOnMain { service.audio != null }

                    val packet = browser.nextPacket(2)!!
                    assertEquals('V'.code, packet[0].toInt())
                    // The bytes after the first 16 are the sound; all 3840 of them must equal the
                    // first, so they come from a single read.
                    val pcm = packet.copyOfRange(16, packet.size)
                    assertEquals(3840, pcm.size)
                    assertArrayEquals(ByteArray(3840) { pcm[0] }, pcm)
                    assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))

                    mirror.destroy()
                    assertNull(service.audio)
                    assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
                    browser.nextText("SCREEN_MIRROR_STOPPED")
                    // Clearing what the browser received makes the second round's nextPacket and
                    // nextText see only that round's messages.
                    browser.received.clear()
                }
            }
        }
    }
}
