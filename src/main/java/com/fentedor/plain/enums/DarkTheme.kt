/*
 * Turns an integer dark theme setting into an enum, a localized label, and a dark-or-light
 * decision in Compose.
 */
package com.fentedor.plain.enums

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fentedor.plaincast.R

/**
 * Each constant carries the integer code that isDarkTheme and parse match against.
 */
enum class DarkTheme(val value: Int) {
    UseDeviceTheme(0), ON(1), OFF(2);

    @Composable
    fun getText(): String {
        return when (this) {
            UseDeviceTheme -> stringResource(R.string.use_device_theme)
            OFF -> stringResource(R.string.off)
            ON -> stringResource(R.string.on)
        }
    }

    companion object {
        @Composable
        fun isDarkTheme(darkTheme: Int): Boolean {
            // Unknown codes follow the system setting, just like UseDeviceTheme, so 5 behaves like
            // 0.
            return when (darkTheme) {
                UseDeviceTheme.value -> isSystemInDarkTheme()
                OFF.value -> false
                ON.value -> true
                else -> isSystemInDarkTheme()
            }
        }

        fun parse(value: Int): DarkTheme {
            // An unmatched code such as -1 returns UseDeviceTheme rather than failing.
            return entries.find { it.value == value } ?: UseDeviceTheme
        }
    }
}
