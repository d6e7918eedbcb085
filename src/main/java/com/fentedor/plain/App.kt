package com.fentedor.plain

import android.app.Application
import unnamed.AppContext

/** The application: the context that the rest of the app reaches. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.app = this
    }
}
