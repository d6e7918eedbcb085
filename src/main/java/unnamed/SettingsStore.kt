package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** The values of the settings store at one moment. */
typealias SettingsSnapshot = Preferences

/** A key of the settings store, whatever the type of its value. */
typealias PreferenceKey = Preferences.Key<*>

/** The app's settings, kept in DataStore (settings.preferences_pb in the app's files). */
object SettingsStore {
    private var owner: Context? = null
    private var scope: CoroutineScope? = null
    private var current: DataStore<Preferences>? = null

    /**
     * The store of the running application. A new application (the app started again) opens the file
     * afresh, so what it reads is what the last one wrote to disk.
     */
    val store: DataStore<Preferences>
        @Synchronized get() {
            val app = AppContext.context
            current?.let { if (owner === app) return it }
            // The last application's store lets go of the file before this one opens it.
            scope?.let { old ->
                old.cancel()
                runBlocking { old.coroutineContext[Job]?.join() }
            }
            val s = CoroutineScope(Dispatchers.IO + SupervisorJob())
            val store = PreferenceDataStoreFactory.create(scope = s) { app.preferencesDataStoreFile("settings") }
            owner = app
            scope = s
            current = store
            return store
        }

    /**
     * Counts the saves. DataStore (1.1.7) can start a collection during a write with the old values stamped with the
     * write's version, and then drops the written values as not newer: each save starts every collection again.
     */
    private val saves = MutableStateFlow(0)

    @OptIn(ExperimentalCoroutinesApi::class)
    val data: Flow<SettingsSnapshot>
        get() = store.let { s -> saves.flatMapLatest { s.data } }

    suspend fun snapshot(): SettingsSnapshot = store.data.first()

    @Suppress("UNCHECKED_CAST")
    suspend fun save(key: PreferenceKey, value: Any) {
        store.edit { it[key as Preferences.Key<Any>] = value }
        saves.update { it + 1 }
    }
}

/**
 * One setting: its key in the settings store and the value it has while nothing was stored. A setting
 * gives either the properties (preferenceKey, defaultValue) or the functions of the same names.
 */
abstract class BasePreference {
    open val preferenceKey: PreferenceKey
        get() = preferenceKey()

    open fun preferenceKey(): PreferenceKey = preferenceKey

    open val defaultValue: Any
        get() = defaultValue()

    open fun defaultValue(): Any = defaultValue

    /** The stored value in [snapshot], or the default. */
    fun read(snapshot: SettingsSnapshot): Any = snapshot[preferenceKey] ?: defaultValue()

    /** Reads the stored value off the main thread; the default when nothing is stored. */
    open suspend fun read(): Any = runOn(backgroundDispatcher(), readBlock()) ?: defaultValue()

    /** The read itself: the stored value, or null. */
    fun readBlock(): suspend CoroutineScope.() -> Any? = { SettingsStore.snapshot()[preferenceKey] }

    suspend fun readValue(): Any = read()

    suspend fun write(value: Any) = SettingsStore.save(preferenceKey, value)

    /** The value now and after every change. */
    val flow: Flow<Any>
        get() = SettingsStore.data.map { read(it) }

    companion object {
        @JvmStatic
        suspend fun write(preference: BasePreference, value: Any) = preference.write(value)
    }
}

typealias PreferenceBase = BasePreference

@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BasePreferenceModule<T> = BasePreference

typealias KeyValueStore = BasePreference

suspend fun <T> runOn(dispatcher: CoroutineDispatcher, block: suspend CoroutineScope.() -> T): T = withContext(dispatcher, block)

fun backgroundDispatcher(): CoroutineDispatcher = Dispatchers.IO

/** Keys made for the settings store. */
object StateUtils {
    @JvmStatic
    fun stringKey(name: String): PreferenceKey = stringPreferencesKey(name)

    /** A state flow starting at [initial]. */
    fun createState(initial: Any?): kotlinx.coroutines.flow.MutableStateFlow<Any?> = kotlinx.coroutines.flow.MutableStateFlow(initial)
}
