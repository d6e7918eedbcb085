package unnamed

import android.content.Context
import android.content.Intent

/** Click actions of the settings rows, picked by [kind]: 5 opens the system's notification settings for the app. */
class ActionLambda(@JvmField val kind: Int) : () -> Any? {
    @JvmField var captured: Any? = null

    override fun invoke(): Any? {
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
