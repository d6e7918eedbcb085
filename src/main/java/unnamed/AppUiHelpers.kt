package unnamed

/** The phone screen that the mirror captures, set when a mirror starts; and kotlin.Result's throwOnFailure. */
object AppUiHelpers {
    /** The screen's width in pixels (0 before a mirror started). */
    @JvmField
    @Volatile
    var pendingCount: Int = 0

    /** The screen's density in dpi (0 before a mirror started). */
    @JvmField
    @Volatile
    var sessionVersion: Int = 0

    /** Another name for Results.throwOnFailure. */
    @JvmStatic
    fun throwOnFailure(result: Any?) = Results.throwOnFailure(result)
}
