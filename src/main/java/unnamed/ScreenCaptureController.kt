package unnamed

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionConfig
import android.media.projection.MediaProjectionManager
import android.net.VpnService
import android.util.Log
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plain.mirror.ScreenMirrorService
import com.fentedor.plain.services.PublicIPVPNService
import com.fentedor.plaincast.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ScreenCaptureController {
    lateinit var activity: MainActivity
    lateinit var helper: BinderWatcher
    lateinit var captureLauncher: t4
    lateinit var vpnLauncher: t4
    lateinit var prepareLauncher: t4

    @Volatile
    @JvmField
    var running = false
    var count = 0

    /** Start capture based on current mode */
    fun startByMode() {
        when (MirrorState.mode.value as MirrorMode) {
            MirrorMode.TESLA -> {
                // Tesla mode requires VPN + screen capture
                try {
                    // A non-null intent means the user has not yet approved the VPN, so the
                    // explanation sheet is shown instead of capture.
                    val vpnIntent = VpnService.prepare(activity)
                    if (vpnIntent != null) {
                        MirrorState.gateSheet.value = GateSheet.VPN_EXPLAIN
                    } else {
                        // VPN already granted, request screen capture directly
                        requestScreenCapture()
                    }
                } catch (e: Exception) {
                    Log.e("PlainCast", "Error preparing VPN: ${e.message}")
                    // On failure, capturing is cleared so the UI does not stay in a capturing
                    // state.
                    MirrorConfig.errorMessage.value =
                        AppContext.instance.getString(R.string.vpn_start_failed, e.message ?: "")
                    MirrorConfig.capturing.value = false
                }
            }
            MirrorMode.STANDARD -> {
                requestScreenCapture()
            }
        }
    }

    /** Request screen capture (after VPN is granted if needed) */
    fun requestScreenCapture() {
        val context: Context = activity
        // Start VPN service if in Tesla mode (before user picks screen)
        if (MirrorState.mode.value == MirrorMode.TESLA) {
            // The VPN service starts only in TESLA mode, and before the capture permission prompt
            // appears.
            context.startService(Intent(context, PublicIPVPNService::class.java))
        }

        SharedState.instance
        IoLauncher.launchOnIo(HttpServerStarter2(2, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)

        // In Tesla mode the capture consent waits for the VPN: asked once it is up, never when its failure
        // ended the start (PublicIPVPNService).
        if (MirrorState.mode.value == MirrorMode.TESLA) {
            hf2.C(activity).launch {
                if (combine(VpnState.isRunning, MirrorConfig.starting, ::Pair).first { it.first || !it.second }.first) askCapture()
            }
        } else {
            askCapture()
        }
    }

    private fun askCapture() {
        // Then request screen capture permission
        try {
            val config =
                MediaProjectionConfig.createConfigForDefaultDisplay()
            val launcher = captureLauncher
            val mgr =
                AppContext.instance.getSystemService(
                    Context.MEDIA_PROJECTION_SERVICE,
                ) as MediaProjectionManager
            // Only IllegalStateException is caught. In that case capturing is cleared and other
            // exceptions propagate.
            launcher.e0(mgr.createScreenCaptureIntent(config), null)
        } catch (e: IllegalStateException) {
            Log.e("PlainCast", "Error launching screen capture: ${e.message}")
            MirrorConfig.capturing.value = false
        }
    }

    fun launchMirror() {
        hf2.C(activity).launch(block = ScreenCaptureTask(this, null, 19))
    }

    /** The VPN sheets' button: the system's VPN consent, whose result (GateResultHandler 1) goes on to the capture consent. */
    fun allowVpn() {
        MirrorState.gateSheet.value = GateSheet.NONE
        try {
            val consent = VpnService.prepare(activity)
            if (consent != null) vpnLauncher.launch(consent) else requestScreenCapture()
        } catch (e: Exception) {
            MirrorConfig.errorMessage.value = AppContext.instance.getString(R.string.vpn_start_failed, e.message ?: "")
            MirrorConfig.capturing.value = false
        }
    }

    /** After the capture consent: once the service mirrors, the sound asks for its permission or starts (TaskContinuation 19). */
    fun joinAudio() {
        hf2.C(activity).launch {
            MirrorConfig.starting.first { !it }
            val helper = PermissionHelper.current
            if (helper != null && ScreenMirrorService.instance?.isMirroring == true) TaskContinuation(19, AudioMirrorStarter(helper)).invoke(this)
        }
    }
}
