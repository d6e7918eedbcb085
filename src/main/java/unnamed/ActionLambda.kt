package unnamed

import android.content.Context
import android.content.Intent
import kotlinx.coroutines.launch

/**
 * Click actions picked by [kind]: 5 opens the system's notification settings for the app (settings rows); 9 runs
 * the semantics action target [captured2] in the scope [captured1] (SwitchLambda2 5); 17 runs the custom context
 * menu item [captured1] for the menu [captured2] and closes the menu (SwitchLambda2 12).
 */
class ActionLambda(@JvmField val kind: Int) : () -> Any? {
    @JvmField var captured: Any? = null
    @JvmField var captured1: Any? = null
    @JvmField var captured2: Any? = null

    override fun invoke(): Any? {
        if (kind == 9) {
            val target = captured2 as ActionTarget
            (captured1 as kotlinx.coroutines.CoroutineScope).launch { target.perform() }
            return true
        }
        if (kind == 17) {
            val owner = captured2 as TextMenuOwner
            (captured1 as CustomMenuItem).onClick(owner)
            owner.close()
            return Unit
        }
        val context = captured as Context
        context.startActivity(
            Intent("android.settings.APP_NOTIFICATION_SETTINGS")
                .putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
        return Unit
    }
}

/** The activity-result launcher of system screens (an Intent in, the result back to the activity). */
typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<android.content.Intent>
