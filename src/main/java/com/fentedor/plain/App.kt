package com.fentedor.plain

import android.app.Application

/** The application: the context that the rest of the app reaches. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
    }
}
