package com.fentedor.plain

import android.app.Application
import com.fentedor.plain.enums.Language
import com.fentedor.plain.enums.MirrorFeature
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.AppContext
import unnamed.FeatureStore
import unnamed.MirrorFeaturePreference
import unnamed.MirrorModeSetting
import unnamed.MirrorStates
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
        // The mirror mode and feature chosen last, read from the settings store into their holders before any screen.
        runBlocking {
            MirrorStates.mode.value = MirrorModeSetting.readMirrorMode()
            FeatureStore.selected.value = MirrorFeaturePreference.readFeature() as MirrorFeature
        }
    }
}
