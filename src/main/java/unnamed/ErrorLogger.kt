package unnamed

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's mirror log: mirror.log in the app's files, one line per message, stamped with the local
 * time. Callers write to Android's log themselves; this keeps the copy that the log export reads.
 */
object ErrorLogger {
    private val stamp = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)

    /** Appends the message; before App has started, or when the file can't be written, it is dropped. */
    @JvmStatic
    @Synchronized
    fun log(message: String) {
        val context = AppContext.applicationContext ?: return
        runCatching {
            File(context.filesDir, "mirror.log").appendText("${stamp.format(Date())} $message\n")
        }
    }

    @JvmStatic
    fun e(message: String) = log(message)

    @JvmStatic
    fun error(message: String) = log(message)

    /** kotlin-reflect's findAnnotation over Java annotations: the one whose class is [path], or null. */
    @JvmStatic
    fun findAnnotation(annotations: Array<Annotation>, path: NodePath): ReflectAnnotation? =
        annotations.map(::ReflectAnnotation).firstOrNull { it.path == path.toString() }

    /** kotlin-reflect's getAnnotations over Java annotations. */
    @JvmStatic
    fun annotationsOf(annotations: Array<Annotation>): List<ReflectAnnotation> = annotations.map(::ReflectAnnotation)

    /** Compose's TextOverflow.toString for its int code. */
    @JvmStatic
    fun overflowToString(overflow: Int): String = when (overflow) {
        1 -> "Clip"
        2 -> "Ellipsis"
        3 -> "Visible"
        4 -> "StartEllipsis"
        5 -> "MiddleEllipsis"
        else -> "Invalid"
    }
}

/** Another name for ErrorLogger.log. */
fun recordLog(message: String) = ErrorLogger.log(message)
