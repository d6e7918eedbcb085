package unnamed

import android.content.Context
import java.io.File

object FileLoader {
    /** The text of the app's file [name] (in its files directory), or null when there is none. */
    @JvmStatic
    fun loadOrNull(context: Context, name: String): String? =
        File(context.filesDir, name).takeIf { it.isFile }?.readText()
}
