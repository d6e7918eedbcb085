package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.first
import java.io.File

/** The Pro values kept in DataStore (billing.preferences_pb in the running app's files: one store per file). */
object BillingPreferences {
    private var current: Pair<File, DataStore<Preferences>>? = null

    private val store: DataStore<Preferences>
        @Synchronized get() {
            val file = AppGlobals.context.preferencesDataStoreFile("billing")
            current?.let { (open, store) -> if (open == file) return store }
            return PreferenceDataStoreFactory.create { file }.also { current = file to it }
        }

    suspend fun <T> read(key: Preferences.Key<T>, default: T): T = store.data.first()[key] ?: default

    suspend fun <T> write(key: Preferences.Key<T>, value: T) {
        store.edit { it[key] = value }
    }
}

/** When the free trial started (epoch ms); 0 until the first run stamps it. */
object DispatchersHolder {
    private val KEY = longPreferencesKey("trial_start_ms")

    suspend fun checkPending(): Any = BillingPreferences.read(KEY, 0L)

    suspend fun storeValue(value: Long) = BillingPreferences.write(KEY, value)
}

/** Whether Pro was bought in the store. */
object DispatchersHolder2 {
    private val KEY = booleanPreferencesKey("pro_purchased")

    suspend fun read(): Any = BillingPreferences.read(KEY, false)

    suspend fun write(value: Boolean) = BillingPreferences.write(KEY, value)
}

/** When the store purchase was first granted (epoch ms); 0 = never. */
object IoDispatchers {
    private val KEY = longPreferencesKey("pro_check_time_ms")

    suspend fun read(): Any = BillingPreferences.read(KEY, 0L)

    suspend fun write(value: Long) = BillingPreferences.write(KEY, value)
}
