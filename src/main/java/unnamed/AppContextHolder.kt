package unnamed

import android.content.Context

/** Another name for the application context: reads AppContext, null before App has started. */
object AppContextHolder {
    val context: Context?
        get() = AppContext.applicationContext
}
