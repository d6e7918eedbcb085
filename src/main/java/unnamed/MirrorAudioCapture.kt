/*
 * Tears down an audio capture in stop: cancels the job, stops the encoder, releases the
 * AudioRecord, cancels the scope, then writes back a saved music volume; toString describes only
 * kind 0.
 */
package unnamed

import android.media.AudioManager
import android.media.AudioRecord
import android.util.Log

import com.fentedor.plain.mirror.ScreenMirrorService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class MirrorAudioCapture(val kind: Int) {
    var status: Int = 0
    var service: Any? = null
    var encoder: Any? = null
    var audioRecord: Any? = null
    var job: Any? = null
    var scope: Any? = null
    var volumeState: Any? = null

    fun stop() {
        val session = volumeState as SavedVolume?
        val currentJob = job as Job?
        var restoredVolume = true
        currentJob?.cancel()
        job = null
        (encoder as OpusEncoder).stop()
        // Release failures are swallowed so the rest of the teardown still runs.
        try {
            (audioRecord as AudioRecord?)?.release()
        } catch (_: Exception) {
        }
        audioRecord = null
        (scope as CoroutineScope).cancel()

        // A null saved volume means there is nothing to restore, and the restored log line is
        // skipped.
        val volume = session!!.secondary as Int?
        if (volume == null) {
            restoredVolume = false
        }
        val capture = (session.holder as CaptureRef).target as MirrorAudioCapture
        if (volume != null) {
            // Clears the saved volume before applying it, so a second stop finds null and does not
            // restore it again.
            session.secondary = null
            try {
                val audioManager = (capture.service as ScreenMirrorService).getSystemService(AudioManager::class.java)
                    ?: throw IllegalStateException("AudioManager unavailable")
                // Stream 3 is the music stream; the saved level is written back only if that
                // stream is currently at volume zero.
                if (audioManager.getStreamVolume(3) == 0) {
                    val manager = (capture.service as ScreenMirrorService).getSystemService(AudioManager::class.java)
                        ?: throw IllegalStateException("AudioManager unavailable")
                    manager.setStreamVolume(3, volume, 0)
                }
            } catch (_: Exception) {
            }
        }
        if (restoredVolume) {
            Log.d("MirrorAudio", "local media volume restored")
        }
        Log.d("MirrorAudio", "stopped")
    }

    override fun toString(): String =
        when (kind) {
            0 -> "${service as Descriptor?} version=${encoder as Version?}"
            else -> super.toString()
        }
}
