/*
 * Routes permission and activity results back into the main activity, with kind choosing the
 * branch: audio permission, a returned activity outcome, notification permission, two follow-up
 * notification actions, and a recheck for any other kind. Every branch reads the lateinit
 * activity, which must be assigned before accept runs. Branches that use the host cast it to
 * MainActivity. A grant may post a MirrorEvent while the mirror service is running, and denials
 * launch tasks in the activity's coroutine scope.
 */
package unnamed

import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.mirror.ScreenMirrorService
import com.fentedor.plaincast.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MirrorActionHandler(@JvmField val kind: Int) : ResultCallback {
    lateinit var activity: PermissionHelper

    override fun accept(value: Any?) {
        val helper = activity
        when (kind) {
            0 -> {
                val granted = value as Boolean
                // The helper is refreshed before the result is examined, whichever way it went.
                helper.refresh()
                if (granted) {
                    // The event goes out only when a service instance exists and is mirroring.
                    if (ScreenMirrorService.instance != null) {
                        val service = ScreenMirrorService.instance!!
                        if (service.isMirroring) {
                            CommonUtils.post(MirrorEvent(true))
                        }
                    }
                } else {
                    val showRationale = (helper.host as MainActivity)
                        .shouldShowRequestPermissionRationale("android.permission.RECORD_AUDIO")
                    val mainActivity = helper.host as MainActivity
                    // A denial without rationale starts HelperTask; one with rationale starts
                    // IndexedTask.
                    if (!showRationale) {
                        ScopeUtils.scopeOf(mainActivity)
                            .launch(block = HelperTask(helper, null, 4) as suspend CoroutineScope.() -> Unit)
                    } else {
                        ScopeUtils.scopeOf(mainActivity)
                            .launch(block = IndexedTask(2, null, 9) as suspend CoroutineScope.() -> Unit)
                    }
                }
            }
            1 -> {
                value as ActivityOutcome
                helper.refresh()
                // The outcome is only cast; whether access was granted is read from the helper
                // after refresh.
                if (helper.isGranted()) {
                    if (ScreenMirrorService.instance != null) {
                        val service = ScreenMirrorService.instance!!
                        if (service.isMirroring) {
                            CommonUtils.post(MirrorEvent(true))
                        }
                    }
                } else {
                    ScopeUtils.scopeOf(helper.host as MainActivity)
                        .launch(block = IndexedTask(2, null, 8) as suspend CoroutineScope.() -> Unit)
                }
            }
            2 -> {
                val granted = value as Boolean
                val prompt = (helper.host as MainActivity).notificationPrompt
                if (granted) {
                    prompt.onGranted()
                } else {
                    // Example: a first denial with rationale shown makes denials 1, below 2, so
                    // NOTIF_RETRY; a second denial reaches 2 and gives NOTIF_BLOCKED, as does any
                    // denial without rationale.
                    prompt.denials++
                    val showRationale = prompt.activity.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS")
                    GateSheetState.current.value = if (showRationale && prompt.denials < 2) GateSheet.NOTIF_RETRY
                    else GateSheet.NOTIF_BLOCKED
                }
            }
            3 -> {
                if (value as Boolean) {
                    NotificationCenter.shared.handlePermissionGranted(helper.host as MainActivity)
                }
                // This refresh runs whether or not the permission was granted.
                PermissionRefresh.refresh()
            }
            4 -> {
                if (value as Boolean) {
                    NotificationCenter.shared.showNotification(helper.host as MainActivity,
                        SharedUtils.getString(AppGlobals.context, R.string.pairing_notification_title),
                        SharedUtils.getString(AppGlobals.context, R.string.pairing_notification_text), true)
                }
            }
            else -> {
                value as Boolean
                (helper.host as MainActivity).notificationPrompt.recheck()
            }
        }
    }
}
