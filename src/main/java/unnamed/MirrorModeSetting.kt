package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.fentedor.plain.enums.MirrorMode

/**
 * The mode is stored as its enum name. The default "STANDARD" matches the fallback in
 * readMirrorMode.
 */
object MirrorModeSetting : BasePreferenceModule<String>() {
    private const val MIRROR_MODE_KEY = "mirror_mode"

    override
    val preferenceKey: Preferences.Key<String> = stringPreferencesKey(MIRROR_MODE_KEY)

    override
    val defaultValue: String = "STANDARD"

    // The stored value is read again for each entry; unknown values fall back to STANDARD.
    suspend fun readMirrorMode() : MirrorMode =
        MirrorMode.entries.firstOrNull { it.name == read() } ?: MirrorMode.STANDARD
}
