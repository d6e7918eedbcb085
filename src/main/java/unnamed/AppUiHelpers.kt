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

    /** kotlin's createFailure: another name for ErrorReporter.wrapFailure. */
    @JvmStatic
    fun wrapFailure(exception: Throwable): FailureMarker = ErrorReporter.wrapFailure(exception)

    /** A saved address read back: another name for ErrorReporter.parseActivationKey. */
    @JvmStatic
    fun parseActivationKey(str: String): PairingKey? = ErrorReporter.parseActivationKey(str)

    /** The app's button: another name for ErrorReporter.plainButton. */
    @JvmStatic
    fun AppButton(
        text: String, onClick: Any?, modifier: Any?, type: com.fentedor.plain.enums.ButtonType?,
        size: com.fentedor.plain.enums.ButtonSize?, loading: Boolean, enabled: Boolean,
        composer: Any?, changed: Int, defaults: Int,
    ) = ErrorReporter.plainButton(
        text, onClick as Callback0, modifier as Modifier?, type, size, loading, enabled, composer as Composer, changed, defaults,
    )
}
