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

    /** kotlin's createFailure: the failure box carrying [exception]. */
    @JvmStatic
    fun wrapFailure(exception: Throwable): FailureMarker = FailureMarker().also { it.exception = exception }

    /** A saved address read back: "name-suffix" (only the first two dash-separated parts), a bare name, or null when empty. */
    @JvmStatic
    fun parseActivationKey(str: String): PairingKey? {
        if (str.isEmpty()) return null
        val parts = str.split("-", limit = 6)
        return if (parts.size > 1) PairingKey(parts[0], parts[1]) else PairingKey(str, "")
    }

    /** The app's button: [text] on a button of [size] that calls [onClick] while enabled and not loading. */
    @JvmStatic
    fun AppButton(
        text: String, onClick: Any?, modifier: Any?, type: com.fentedor.plain.enums.ButtonType?,
        size: com.fentedor.plain.enums.ButtonSize?, loading: Boolean, enabled: Boolean,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        // Omitted arguments (bits of [defaults]): 0x20 size (LARGE), 0x40 loading (false), 0x80 enabled (true).
        val isLoading = if ((defaults and 0x40) != 0) false else loading
        val isEnabled = if ((defaults and 0x80) != 0) true else enabled
        val buttonSize = if ((defaults and 0x20) != 0) com.fentedor.plain.enums.ButtonSize.LARGE else size!!
        val clickable = isEnabled && !isLoading
        val m = ModifierChain.prop(modifier, "height", buttonSize.height)
        Emit.node(composer, "Button", m, {
            it.text = text
            it.handlers.add(UiClick(onClick, clickable))
        }, null)
    }
}
