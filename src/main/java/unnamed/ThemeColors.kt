package unnamed

/**
 * The app's theme values: the accent colours the mock phone screens draw their icons in, and the local that
 * hands the current theme tokens (the text style) to what is composed.
 */
object ThemeColors {
    @JvmField val ACCENT_A: Long = Colors.argb(0xFF7E57C2L)
    @JvmField val ACCENT_B: Long = Colors.argb(0xFF26A69AL)
    @JvmField val ACCENT_C: Long = Colors.argb(0xFF66BB6AL)
    @JvmField val ACCENT_D: Long = Colors.argb(0xFF42A5F5L)
    @JvmField val ACCENT_E: Long = Colors.argb(0xFF212121L)

    /** The current theme tokens; the default ones unless a theme provides others. */
    @JvmField val KEY = CompositionLocal("LocalThemeTokens") { ThemeTokens.DEFAULT }
}

/** The tokens a theme hands down: [textColor] is the body text style. */
class ThemeTokens(@JvmField val textColor: Any?) {
    companion object {
        @JvmField val DEFAULT = ThemeTokens(null)
    }
}

/** The app's primary and secondary colours. */
object Palette {
    @JvmField val colorPrimary: Long = Colors.argb(0xFF1E88E5L)
    @JvmField val colorSecondary: Long = Colors.argb(0xFF43A047L)
}
