package unnamed

import com.fentedor.plain.enums.DarkTheme

/** Composables that ErrorReporter's merged callers name and its first-commit file lacks. */
object ErrorReporterParts {
    /** MotionSchemeKeyTokens.value(): the motion spec of [token] (the token itself here: nothing animates). */
    @JvmStatic
    fun motionSpec(token: MotionTokens, composer: Any?): Any? = token

    /** The title-and-subtitle column (LabelContentLambda 0's body), as a composable of its own. */
    @JvmStatic
    fun labelContent(title: String?, subtitle: String?, composer: Receiver, changed: Int) {
        val column = LabelContentLambda(0)
        column.title = title
        column.subtitle = subtitle
        column.invoke(composer, changed)
    }
}

/**
 * DarkTheme.isDarkTheme in the form the composer calls it (value, composer, changed): ON and OFF decide, and the
 * device's theme decides for UseDeviceTheme or any other value.
 */
fun DarkTheme.Companion.isDarkTheme(darkTheme: Int, composer: Any?, changed: Int): Boolean = when (darkTheme) {
    DarkTheme.ON.value -> true
    DarkTheme.OFF.value -> false
    else -> AppTheme.isSystemInDarkTheme(composer as kh1)
}
