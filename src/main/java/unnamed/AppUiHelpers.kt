package unnamed

/** The phone screen that the mirror captures, set when a mirror starts. */
object AppUiHelpers {
    /** The screen's width in pixels (0 before a mirror started). */
    @JvmField
    @Volatile
    var pendingCount: Int = 0

    /** The screen's density in dpi (0 before a mirror started). */
    @JvmField
    @Volatile
    var sessionVersion: Int = 0
}
