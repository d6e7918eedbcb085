package unnamed

import androidx.activity.result.ActivityResultLauncher
import com.fentedor.plain.mirror.ScreenMirrorService

/** The launcher of a permission request (its input is the permission's name). */
typealias PermissionLauncher = ActivityResultLauncher<String>

/** Starts the mirror's audio once its permission is there ([permission] asks for it otherwise). */
class AudioMirrorStarter(val permission: PermissionHelper) {
    /** Asks a mirroring service for its audio, as a granted permission does; nothing while the sound setting is off. */
    suspend fun start() {
        if (AudioCapturePreference.read() as Boolean && ScreenMirrorService.instance?.isMirroring == true) CommonUtils.post(MirrorEvent(true))
    }
}
