package unnamed

import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.ButtonSize
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.enums.ScreenMirrorMode
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope

/** The Main screen's parts: the quality control, the start gates' sheet and the browsers waiting for approval. */
object MainSheets {
    /** A medium app button with [text]. */
    @JvmStatic
    fun button(c: kh1, text: String, onClick: () -> Any?) =
        AppUiHelpers.AppButton(text, onClick, null, null, ButtonSize.MEDIUM, false, false, c, 196608, 220)

    /** The quality control: the current quality; a click moves to the next (SwitchingLambda 15: HD -> SMOOTH -> LOW). */
    @JvmStatic
    fun quality(c: kh1, scope: CoroutineScope) {
        val mode = ScreenMirrorMode.valueOf(ScreenParts.preference(c, ScreenMirrorModeSetting).value as String)
        val next = SwitchingLambda(15).apply {
            receiver = mode
            argument = scope
        }
        val modifier = ModifierFactories.clickable(null, true, null, null, next, 15)
        SettingRows.settingRow(modifier, false, AppTheme.string(c, R.string.video_quality), null, mode.name, null, null, null, false, true, null, c, 0, 0, 0)
    }

    /**
     * The sheet that GateStateHolder.sheet names: its gate's button (the notification request, its retry that
     * MirrorActionHandler 5 rechecks, the notification settings, or the VPN consent), and Cancel, which gives the start up.
     */
    @JvmStatic
    fun gateSheet(c: kh1, sheet: GateSheet, activity: MainActivity) {
        val prompt = activity.notificationPrompt
        val controller = activity.captureController
        val (message, action, onAction) = when (sheet) {
            GateSheet.NONE -> return
            GateSheet.NOTIF_EXPLAIN -> Triple(R.string.gate_notif_explain, R.string.allow, prompt::ask)
            GateSheet.NOTIF_RETRY -> Triple(R.string.gate_notif_retry, R.string.try_again, prompt::retry)
            GateSheet.NOTIF_BLOCKED -> Triple(R.string.gate_notif_blocked, R.string.view_in_settings, prompt::openSettings)
            GateSheet.VPN_EXPLAIN -> Triple(R.string.gate_vpn_explain, R.string.allow, controller::allowVpn)
            GateSheet.VPN_BLOCKED -> Triple(R.string.gate_vpn_blocked, R.string.try_again, controller::allowVpn)
        }
        Emit.node(c, "Sheet", null, null) {
            Emit.text(c, AppTheme.string(c, message), null)
            button(c, AppTheme.string(c, action)) { onAction() }
            button(c, AppTheme.string(c, R.string.cancel)) {
                GateStateHolder.sheet.value = GateSheet.NONE
                MirrorConfig.starting.value = false
            }
        }
    }

    /** The browsers waiting for approval on the phone (WebAuthRegistry.pendingRequests): each one's rpId, Approve and Deny. */
    @JvmStatic
    fun approvals(c: kh1) {
        val pending = ScreenParts.collect(c, WebAuthRegistry.pendingRequests, WebAuthRegistry.pendingRequests.value)
        for (request in pending.value as List<*>) {
            request as PendingRequest
            c.startMovableGroup(0x41505256, request.requestId)
            Emit.text(c, AppTheme.string(c, R.string.web_auth_request, arrayOf(request.rpId)), null)
            button(c, AppTheme.string(c, R.string.approve)) { WebAuthRegistry.resolve(request.requestId, true) }
            button(c, AppTheme.string(c, R.string.deny)) { WebAuthRegistry.resolve(request.requestId, false) }
            c.end(false)
        }
    }
}
