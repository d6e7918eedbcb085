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

    /** A saved address read back: "name-suffix" (only the first two dash-separated parts), a bare name, or null when empty. */
    @JvmStatic
    fun parseActivationKey(str: String): PairingKey? {
        if (str.isEmpty()) return null
        val parts = str.split("-", limit = 6)
        return if (parts.size > 1) PairingKey(parts[0], parts[1]) else PairingKey(str, "")
    }
}
