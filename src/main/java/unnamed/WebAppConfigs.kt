package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/** The web page's settings: whether its workspaces are on, and its title. */
class WebAppConfig(val enabled: Boolean, val title: String)

object WebAppConfigs {
    val ENABLED = booleanPreferencesKey("web_app_enabled")
    val TITLE = stringPreferencesKey("web_app_title")

    fun fromPreferences(preferences: Preferences) = WebAppConfig(preferences[ENABLED] ?: false, preferences[TITLE] ?: "")
}

/** The other values that the web page starts with; null until the app sets them. */
object InitValues {
    @Volatile
    var primary: String? = null

    @Volatile
    var secondary: String? = null
}
