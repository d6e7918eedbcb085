package unnamed

import com.fentedor.plain.enums.MirrorFeature

object MirrorFeaturePreference : PreferenceBase() {
    @JvmField val KEY: PreferenceKey = StateUtils.stringKey("mirror_feature")

    /**
     * A missing or unknown stored name falls back to MIRRORING, the same name that defaultValue
     * returns.
     */
    suspend fun readFeature(): Enum<*> {
        // the stored value is read again for every entry compared
        return MirrorFeature.entries.find { it.name == read() } ?: MirrorFeature.MIRRORING
    }

    override fun defaultValue(): Any = "MIRRORING"

    override fun preferenceKey(): PreferenceKey = KEY
}
