/*
 * Holds the supported locale list and applies the locale that readActivationCode returns, if there
 * is one.
 */
package com.fentedor.plain.enums

import kotlinx.coroutines.Dispatchers
import unnamed.LocaleEntry
import unnamed.readActivationCode
import unnamed.setLocale

object Language {
    /**
     * Seventeen LocaleEntry values in a fixed order, starting with en and US.
     */
    val locales = listOf(
        LocaleEntry("en", "US"),
        LocaleEntry("zh", "CN"),
        LocaleEntry("zh", "TW"),
        LocaleEntry("es", ""),
        LocaleEntry("ja", ""),
        LocaleEntry("nl", ""),
        LocaleEntry("it", ""),
        LocaleEntry("hi", ""),
        LocaleEntry("fr", ""),
        LocaleEntry("ru", ""),
        LocaleEntry("bn", ""),
        LocaleEntry("de", ""),
        LocaleEntry("pt", ""),
        LocaleEntry("ta", ""),
        LocaleEntry("ko", ""),
        LocaleEntry("tr", ""),
        LocaleEntry("vi", ""),
    )

    /**
     * Suspends while readActivationCode runs with Dispatchers.IO; a null result skips setLocale,
     * so no locale is applied.
     */
    suspend fun initLocaleAsync() {
        (readActivationCode(Dispatchers.IO)).let {
            if (it != null) setLocale(it)
        }
    }
}
