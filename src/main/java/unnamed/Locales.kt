package unnamed

import android.content.res.Configuration
import android.content.res.Resources
import java.util.Locale
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/** The locale entry under its R8 name (the type of the settings screen's language field). */
abstract class LanguageOptionBase

/** A language the app offers: a language code and, where the app tells regions apart, a country. */
data class LanguageOption(val language: String, val country: String) : LanguageOptionBase() {
    fun toLocale(): Locale = if (country.isEmpty()) Locale(language) else Locale(language, country)

    /** The tag the choice is saved under ("zh-TW", "es"). */
    fun tag(): String = toLocale().toLanguageTag()

    /** The language's name in itself ("Español", "中文 (台灣)"). */
    fun displayName(): String {
        val locale = toLocale()
        return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }

    companion object {
        /** The entry saved under [tag]; null for an empty tag (the device's language). */
        @JvmStatic
        fun fromTag(tag: String): LocaleEntry? {
            if (tag.isEmpty()) return null
            val locale = Locale.forLanguageTag(tag)
            return LocaleEntry(locale.language, locale.country)
        }
    }
}

/** The entry under the name the language list uses. */
typealias LocaleEntry = LanguageOption

/** The saved locale, read on [dispatcher]; null while the device's language is used. */
suspend fun readActivationCode(dispatcher: CoroutineDispatcher): LocaleEntry? =
    withContext(dispatcher) { LocaleEntry.fromTag(LocalePreference.read() as String) }

/** Saves the chosen locale (null: the device's language) and applies it at once. */
suspend fun saveLocale(entry: LocaleEntry?) {
    LocalePreference.write(entry?.tag() ?: "")
    setLocale(entry)
}

/** Shows the app in [entry]'s language from now on (null: the device's language). */
fun setLocale(entry: LocaleEntry?) {
    val locale = entry?.toLocale() ?: Resources.getSystem().configuration.locales[0]
    Locale.setDefault(locale)
    val app = AppContext.applicationContext ?: return
    val resources = app.resources
    val config = Configuration(resources.configuration)
    config.setLocale(locale)
    @Suppress("DEPRECATION")
    resources.updateConfiguration(config, resources.displayMetrics)
}
