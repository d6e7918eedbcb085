/*
 * Gives the LauncherApps system service from the app context, or null.
 */
package unnamed

import android.content.pm.LauncherApps

object LauncherAppsProvider {
    @JvmStatic
    fun getLauncherApps(): LauncherApps? = AppContext.context.getSystemService(LauncherApps::class.java)
}
