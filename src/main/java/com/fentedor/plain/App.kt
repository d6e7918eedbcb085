package com.fentedor.plain

import android.app.Application
import com.fentedor.plain.enums.Language
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppContext
import unnamed.MirrorEvents
import unnamed.ParallelActivation
import unnamed.remoteConfigCheck

/** The application: the context that the rest of the app reaches. */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContext.app = this
        // The streams' messages (codec, frames, audio, warnings) go from the event bus to the browsers.
        MirrorEvents.start()
        // The parallel screen's activation requests (the Start control's, the wizard's, the automatic restart).
        ParallelActivation.start()
        // The remote config, checked at the start; a failed check is only logged.
        MainScope().launch(block = remoteConfigCheck)
        // The language chosen in the settings, read from the settings store.
        MainScope().launch { Language.initLocaleAsync() }
    }
}
