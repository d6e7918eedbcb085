package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.File
import kotlinx.coroutines.flow.Flow

/** The app's settings in DataStore (settings.preferences_pb in the running app's files: one store per file). */
object PreferenceFlows {
    private var current: Pair<File, DataStore<Preferences>>? = null

    @Synchronized
    fun store(): DataStore<Preferences> {
        val file = AppGlobals.context.preferencesDataStoreFile("settings")
        current?.let { (open, store) -> if (open == file) return store }
        return PreferenceDataStoreFactory.create { file }.also { current = file to it }
    }

    fun flowOf(store: DataStore<Preferences>): Flow<Preferences> = store.data
}
