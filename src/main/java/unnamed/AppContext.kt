package unnamed

import android.content.Context
import com.fentedor.plain.App

/** The running application, set by App.onCreate; every context name in the app reads this one holder. */
object AppContext {
    /** Java callers read this field directly and find null before App has started. */
    lateinit var app: App

    val context: Context
        get() = app

    val instance: Context
        get() = app

    /** Null until App has started. */
    val applicationContext: Context?
        get() = if (::app.isInitialized) app else null
}
