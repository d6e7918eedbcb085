package unnamed

import androidx.annotation.StringRes

/** The app's strings by resource id. */
object ResourceText {
    @JvmStatic
    fun get(@StringRes id: Int): String = AppContext.instance.getString(id)
}
