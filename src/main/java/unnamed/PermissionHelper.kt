package unnamed

import android.content.pm.PackageManager
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import com.fentedor.plain.MainActivity
import com.fentedor.plain.services.PlainAccessibilityService
import kotlinx.coroutines.flow.MutableStateFlow

/** Where the touch-control accessibility service stands. */
enum class ServiceState {
    /** Turned on in the settings and running. */
    FullyBound,

    /** Turned on in the settings, but the system has not started it. */
    BoundButUnhealthy,

    /** Not turned on. */
    NotBound,
}

/** The permission states that the mirror screen shows: the audio permission and the accessibility service. */
object PermissionStates {
    @JvmField
    val audioGranted = MutableStateFlow(false)

    @JvmField
    val accessibilityService = MutableStateFlow(ServiceState.NotBound)
}

/**
 * The mirror's permissions on [host]: the audio permission (its request [launcher]) and the
 * accessibility service that touch control needs.
 */
class PermissionHelper(val host: MainActivity) {
    lateinit var launcher: ActivityResultLauncher<String>

    /** Opens the app's settings page; its result comes back to MirrorActionHandler 1. */
    lateinit var settingsLauncher: ActivityResultLauncher<android.content.Intent>

    fun isGranted(): Boolean = host.checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED

    /** Reads both states again into PermissionStates. */
    fun refresh() {
        val enabled = Settings.Secure.getString(host.contentResolver, "enabled_accessibility_services")
        val service = host.packageName + "/" + PlainAccessibilityService::class.java.name
        PermissionStates.audioGranted.value = isGranted()
        PermissionStates.accessibilityService.value = serviceState(enabled, service, PlainAccessibilityService.instance != null)
    }

    companion object {
        /** The helper of the activity on screen. */
        @Volatile
        var current: PermissionHelper? = null

        /** Where [service] stands, from the enabled services' setting and whether it is [running]. */
        @JvmStatic
        fun serviceState(enabled: String?, service: String, running: Boolean): ServiceState = when {
            enabled == null || enabled.split(':').none { it.equals(service, ignoreCase = true) } -> ServiceState.NotBound
            running -> ServiceState.FullyBound
            else -> ServiceState.BoundButUnhealthy
        }
    }
}
