package unnamed

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import com.fentedor.plain.enums.DarkTheme
import com.fentedor.plain.enums.MirrorFeature
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import com.fentedor.plain.enums.ScreenMirrorMode

/** A boolean setting. */
open class FlagSetting(name: String, private val default: Boolean) : BasePreference() {
    override val preferenceKey: PreferenceKey = booleanPreferencesKey(name)

    override fun defaultValue(): Any = default

    val instance: FlagSetting
        get() = this

    val INSTANCE: FlagSetting
        get() = this
}

/** Onboarding was finished: the app then opens on the main screen. */
object OnboardedSetting : FlagSetting("onboarded", false)

/** The feature setting under the name the writers use. */
typealias MirrorFeatureSetting = MirrorFeaturePreference

/** The video quality (a ScreenMirrorMode name); HD while nothing was chosen. */
object ScreenMirrorModeSetting : BasePreference() {
    override val preferenceKey: PreferenceKey = stringPreferencesKey("screen_mirror_mode")

    override fun defaultValue(): Any = (ScreenMirrorMode.entries.firstOrNull { it.name == "HD" } ?: ScreenMirrorMode.HD).name

    val INSTANCE: ScreenMirrorModeSetting
        get() = this
}

typealias ScreenMirrorModePreference = ScreenMirrorModeSetting
typealias MirrorModePreference = ScreenMirrorModeSetting

/** The app's theme (a DarkTheme value); follows the device while nothing was chosen. */
object DarkThemePreference : BasePreference() {
    override val preferenceKey: PreferenceKey = intPreferencesKey("dark_theme")

    override fun defaultValue(): Any = DarkTheme.UseDeviceTheme.value
}

/** The chosen locale as a language tag; empty for the device's language. */
object LocalePreference : BasePreference() {
    override val preferenceKey: PreferenceKey = stringPreferencesKey("locale")

    override fun defaultValue(): Any = ""
}

/** Sound is sent along with the picture. */
object AudioCapturePreference : FlagSetting("audio_capture", true)

typealias EnabledPreference = AudioCapturePreference

/** The web page is served over HTTPS. */
object SslEnabledPreference : FlagSetting("ssl_enabled", false)

typealias FeatureTogglePreference = SslEnabledPreference

/** Mirroring starts only on Wi-Fi. */
object WifiOnlyPreference : FlagSetting("wifi_only", false)

typealias OptionTogglePreference = WifiOnlyPreference

/** The phone's screen is turned off when mirroring starts. */
object TurnScreenOffPreference : FlagSetting("turn_screen_off", false)

/** The rotation of the picture in degrees. */
object MirrorDegreePreference : BasePreference() {
    override val preferenceKey: PreferenceKey = intPreferencesKey("mirror_degree")

    override fun defaultValue(): Any = 0
}

/** The saved address (name-suffix), read through AppUiHelpers.parseActivationKey; empty for none. */
object MirrorAddressPreference : BasePreference() {
    override val preferenceKey: PreferenceKey = stringPreferencesKey("mirror_address")

    override fun defaultValue(): Any = ""
}

/** Touch input through the app's input method on parallel displays. */
object TouchGate : FlagSetting("touch_ime", false)

typealias PrimaryFlagPreference = TouchGate

/** Touch control through the accessibility service. */
object AccessGate : FlagSetting("touch_control", false)

typealias SecondaryFlagPreference = AccessGate

/** The apps chosen for parallel display (package names). */
object WhitelistPreference : BasePreference() {
    override val preferenceKey: PreferenceKey = stringSetPreferencesKey("whitelist")

    override fun defaultValue(): Any = emptySet<String>()

    val instance: WhitelistPreference
        get() = this

    @Suppress("UNCHECKED_CAST")
    override suspend fun read(): Set<String> = super.read() as Set<String>
}

/** A mirror was running when the app last stopped. */
object RunningPreference : FlagSetting("running", false)

/** The settings a mirror starts with. */
class MirrorSettings(
    @JvmField val deg: Int,
    @JvmField val address: PairingKey?,
    @JvmField val sslEnabled: Boolean,
    @JvmField val wifiOnly: Boolean,
    @JvmField val screenMirrorMode: ScreenMirrorMode,
    @JvmField val turnScreenOffOnStart: Boolean,
) {
    companion object {
        /** Another name for FeatureStore.selected. */
        val feature: MutableStateFlow<MirrorFeature>
            get() = FeatureStore.selected
    }
}

/** The settings a mirror starts with, read together through MirrorSettingsCollector. */
object MirrorSettingPreference {
    @Suppress("UNCHECKED_CAST")
    val flow: Flow<MirrorSettings> = flow {
        val collector = MirrorSettingsCollector(2)
        collector.downstream = this as FlowCollector<Any?>
        SettingsStore.data.collect(collector)
    }

    suspend fun read(): MirrorSettings = flow.first()
}

/** A saved address: its name and the suffix after the dash. */
data class PairingKey(val name: String, val suffix: String)

/** The web server's stored settings. */
object ServerSettings {
    /** The host setting that ServerManager.startServer hands to ServerStartTask (the key store's password). */
    val host: ServerHostPreference
        get() = ServerHostPreference
}

/** The web server's host setting; empty while nothing was stored. */
object ServerHostPreference : BasePreference() {
    override val preferenceKey: PreferenceKey = stringPreferencesKey("server_host")

    override fun defaultValue(): Any = ""

    override suspend fun read(): String = super.read() as String
}
