package com.fentedor.plain

import android.app.Application
import com.fentedor.plain.enums.Language
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppContext

/** The application: the context that the rest of the app reaches. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.app = this
        // The language chosen in the settings, read from the settings store.
        MainScope().launch { Language.initLocaleAsync() }
    }
}
