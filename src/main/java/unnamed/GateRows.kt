package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import com.fentedor.plaincast.R

/** A set-up gate's state: met, met but needing attention, or not met. */
enum class GateStatus { OK, WARN, BLOCKED }

/**
 * The set-up checklist's gate row: its status, title and subtitle, and the action that fixes it (none when
 * [done]).
 */
object GateRows {
    @JvmStatic
    fun gateRow(status: GateStatus, title: String, subtitle: String, action: String, onAction: Any?, done: Boolean, composer: Any?, changed: Int) {
        val c = composer as kh1
        Emit.node(c, "Row", null, { it.handlers.add(UiProp("testTag", "gate ${status.name}")) }) {
            Emit.node(c, "Column", null, null) {
                Emit.text(c, title, null)
                Emit.text(c, subtitle, null)
            }
            c.startReplaceGroup(1)
            if (!done && action.isNotEmpty()) {
                Emit.node(c, "Button", null, {
                    it.text = action
                    it.handlers.add(UiClick(onAction, true))
                }, null)
            }
            c.endReplaceGroup()
        }
    }

    /** The Shizuku manager's package. */
    const val SHIZUKU_PACKAGE = "moe.shizuku.privileged.api"
}

/** Kind 4: opens the Shizuku manager in [context], or its store page when it is not installed. */
class OpenContextLambda(@JvmField val kind: Int) : Lambda0 {
    @JvmField var context: Context? = null

    override fun invoke(): Any? {
        val ctx = context!!
        val intent = ctx.packageManager.getLaunchIntentForPackage(GateRows.SHIZUKU_PACKAGE)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GateRows.SHIZUKU_PACKAGE))
        try {
            ctx.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            AppUiHelpers.wrapFailure(e)
        }
        return Unit
    }
}

/**
 * Kind 2, run when the screen shows: the notification permission's state goes into [state], and when it is not
 * granted the permission is asked for through [launcher].
 */
class StateContextCallback(
    private val state: MutableStateHolder,
    private val context: Context,
    private val launcher: LauncherHandle?,
    private val kind: Int,
) : Lambda0 {
    override fun invoke(): Any? {
        val granted = Build.VERSION.SDK_INT < 33 ||
            context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED
        state.value = granted
        if (!granted) runCatching { launcher?.launch("android.permission.POST_NOTIFICATIONS") }
        return Unit
    }
}

/** Shows content for the start-up state: [render] composes the content with the current value. */
open class StateContent {
    fun render(current: Any?, content: Any?, composer: Any?, changed: Int) {
        val c = composer as kh1
        c.startMovableGroup(0x53544154, current)
        ComposeCalls.invoke(content, current, c, 6)
        c.end(false)
    }
}

/**
 * The start-up state's effects, keyed on the current state: kind 0 clears the last error when a start
 * begins, kind 1 clears the starting flag once an error was shown.
 */
class PairingCodeParser(private val uiState: MirrorUiState, completion: Any?, private val kind: Int) : Lambda2 {
    /** Run as a launched effect's block: with its scope and continuation, neither of which it needs. */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (kind == 0) {
            if (uiState.starting.value) uiState.errorMessage.value = ""
        } else if (uiState.errorMessage.value.isNotEmpty()) {
            uiState.starting.value = false
        }
        return Unit
    }
}
