/*
 * Runs one of two actions chosen by `kind`. Kind 0 opens the system app-details settings screen
 * for this app's own package through the context's launcher. Any other kind launches a
 * `RestoreLambda` block in the activity's lifecycle scope. `context` must be set before `invoke`,
 * because both branches dereference it.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.util.Log

import com.fentedor.plain.MainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppSettingsAction(val kind: Int) : Supplier0 {
    var context: BinderWatcher? = null
    override fun invoke() {
        when (kind) {
        0 -> {
                with(context) {
                    try {
                        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        // The `package:` URI scheme points the settings screen at this app's own
                        // entry.
                        intent.data = Uri.parse("package:${(this!!.activity as MainActivity).packageName}")
                        (this!!.launcher as ActivityLauncher).launch(intent, null)
                    } catch (e: Exception) {
                        // A failure, including a null context inside this `try`, is only logged
                        // and never rethrown.
                        Log.e(
                            "PlainCast",
                            "Error opening app details: ${e.message}"
                        )
                    }
                }
            }

        else -> {
            // There is no `try` here, so a null context throws `NullPointerException` to the
            // caller.
            LifecycleScopes.scopeOf(context!!.activity as MainActivity).launch(block = RestoreLambda(2, null, 10) as suspend CoroutineScope.() -> Unit)
            }
        }
    }
}
