// Stand-in for the values a MaterialTheme hands the composition (colours, text styles) and for resource look-ups
// the UI makes through LocalContext: the app's context resources, and Material 3's baseline colours.
package unnamed

import android.content.Context
import android.content.res.Configuration

object AppTheme {
    /** The context the current composition shows in. */
    @JvmStatic
    fun context(composer: kh1?): Context? = composer?.host?.context ?: ComposeHost.current?.context

    /** isSystemInDarkTheme(), read from the composition's context. */
    @JvmStatic
    fun isSystemInDarkTheme(composer: kh1): Boolean = isSystemInDarkTheme(context(composer))

    @JvmStatic
    fun isSystemInDarkTheme(context: Context?): Boolean {
        val mode = context?.resources?.configuration?.uiMode ?: return false
        return (mode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /** "drawable/name" for a resource id, for printing. */
    @JvmStatic
    fun resourceName(resId: Int): String {
        val res = ComposeHost.current?.context?.resources ?: return resId.toString()
        return try {
            res.getResourceTypeName(resId) + "/" + res.getResourceEntryName(resId)
        } catch (e: Exception) {
            resId.toString()
        }
    }

    @JvmStatic
    fun string(composer: Any?, resId: Int): String =
        context(composer as? kh1)?.getString(resId) ?: resId.toString()

    @JvmStatic
    fun string(composer: Any?, resId: Int, args: Array<out Any?>): String =
        context(composer as? kh1)?.getString(resId, *args) ?: resId.toString()
}
