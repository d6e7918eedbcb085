package unnamed

import com.fentedor.plain.enums.DarkTheme

/**
 * DarkTheme.isDarkTheme in the form the composer calls it (value, composer, changed): ON and OFF decide, and the
 * device's theme decides for UseDeviceTheme or any other value.
 */
fun DarkTheme.Companion.isDarkTheme(darkTheme: Int, composer: Any?, changed: Int): Boolean = when (darkTheme) {
    DarkTheme.ON.value -> true
    DarkTheme.OFF.value -> false
    else -> AppTheme.isSystemInDarkTheme(composer as kh1)
}
