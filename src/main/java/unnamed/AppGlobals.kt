package unnamed

import android.content.Context

/** Another name for the application context: reads AppContext. */
object AppGlobals {
    val context: Context
        get() = AppContext.context
}
