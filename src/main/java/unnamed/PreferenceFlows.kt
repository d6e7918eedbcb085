package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

/** The app's settings in DataStore: another name for SettingsStore (one store per file). */
object PreferenceFlows {
    fun store(): DataStore<Preferences> = SettingsStore.store

    fun flowOf(store: DataStore<Preferences>): Flow<Preferences> = store.data
}
