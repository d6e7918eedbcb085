package unnamed

import android.util.Log

/** Logs prefix + message as an error under the tag, to Android's log and to the mirror log. */
object LogHelper {
    fun logError(prefix: String, message: String?, tag: String) {
        val text = prefix + message
        Log.e(tag, text)
        ErrorLogger.log(text)
    }

    fun logJoined(prefix: String, message: String?, tag: String) = logError(prefix, message, tag)
}
