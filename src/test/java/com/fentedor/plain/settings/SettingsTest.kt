package com.fentedor.plain.settings

import android.content.Context
import android.os.Looper
import android.provider.Settings
import com.fentedor.plain.App
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.enums.MirrorMode
import com.fentedor.plain.services.PlainAccessibilityService
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import unnamed.AccessGate
import unnamed.AudioCapturePreference
import unnamed.ColorScheme
import unnamed.ComposeHost
import unnamed.FeatureStore
import unnamed.MirrorFeaturePreference
import unnamed.MirrorState
import unnamed.MirrorStates
import unnamed.OnboardedSetting
import unnamed.SslEnabledPreference
import unnamed.UiProp
import unnamed.WifiOnlyPreference

/** The Settings screen from the app's start: what its rows change, and what comes back after a restart. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun screen(): String = ComposeHost.current!!.print()

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            ComposeHost.current!!.recompose()
            Thread.sleep(10)
        }
        assertTrue(screen(), until())
    }

    private fun click(text: String, until: () -> Boolean) {
        assertTrue(screen(), ComposeHost.current!!.click(text))
        settle(until)
    }

    /** The background colour the screen shown takes from the colour scheme (its scaffold's, or Main's own). */
    private fun background(): Any? = ComposeHost.current!!.allNodes()
        .firstNotNullOfOrNull { node -> node.elements().firstOrNull { it is UiProp && it.name == "background" } }
        ?.let { (it as UiProp).value }

    /** The dialog composed over the screen (AppDialogs at MainActivity's root); null when none. */
    private fun dialog() = ComposeHost.current!!.allNodes().firstOrNull { it.kind == "Dialog" }

    /** Whether the switch of the row [title] shows [on]. */
    private fun switch(title: String, on: Boolean) =
        Regex("Text \"${Regex.escape(title)}\"\\s+Switch \\[${if (on) "on" else "off"}]") in screen()

    /**
     * Settings changed through the screens come back when the app is started again as a new process: a new App over
     * the same files, the in-memory holders at their start values, then MainActivity as the launcher starts it.
     */
    @Test
    fun modeFeatureThemeAndLanguageComeBackAfterARestart() = runBlocking {
        OnboardedSetting.write(true)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        settle { screen().startsWith("Screen route=Main") && "Text \"Standard\"" in screen() }
        click("Mirror mode") { "Text \"Tesla\"" in screen() }
        // The choice shows at once and is stored after.
        click("Parallel apps") { runBlocking { MirrorFeaturePreference.readFeature() } == MirrorFeature.PARALLEL }
        click("Settings") { screen().startsWith("Screen route=Settings") }
        // The screens take the light colours for Off and the dark ones for On.
        click("Theme") { "Row [selected]\n      Text \"Use device theme\"" in screen() }
        click("Off") { "Row [selected]\n      Text \"Off\"" in screen() && background() == ColorScheme.LIGHT.background }
        click("On") { "Row [selected]\n      Text \"On\"" in screen() && background() == ColorScheme.DARK.background }
        click("Back") { screen().startsWith("Screen route=Settings") }
        click("Language") { screen().startsWith("Screen route=Language") }
        // Settings and Main show their texts in the chosen language.
        click("Español") { screen().startsWith("Screen route=Settings") && "Text \"Ajustes\"" in screen() && "Text \"Idioma\"" in screen() }
        click("Back") {
            screen().startsWith("Screen route=Main") && "Button \"Iniciar\"" in screen() && "Text \"Aplicaciones paralelas\"" in screen() &&
                background() == ColorScheme.DARK.background
        }
        first.pause().stop().destroy()

        // A new process: the holders at their start values, the settings store's files kept.
        MirrorState.mode.value = MirrorMode.STANDARD
        FeatureStore.selected.value = MirrorFeature.MIRRORING
        Locale.setDefault(Locale.US)
        val app = RuntimeEnvironment.getApplication() as App
        App().apply {
            ReflectionHelpers.callInstanceMethod<Any>(this, "attach", ClassParameter.from(Context::class.java, app.baseContext))
            onCreate()
        }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        settle { "Text \"Tesla\"" in screen() && "Row [selected]\n      Text \"Aplicaciones paralelas\"" in screen() }
        assertEquals(MirrorMode.TESLA, MirrorStates.mode.value)
        assertEquals(MirrorFeature.PARALLEL, FeatureStore.selected.value)
        settle { Locale.getDefault().language == "es" }
        click("Ajustes") {
            Regex("Text \"Tema\"\\s+Text \"Activado\"") in screen() && "Text \"Español\"" in screen() && background() == ColorScheme.DARK.background
        }
    }

    /** The mirror section's switches store their settings; the notifications row opens the app's notification settings. */
    @Test
    fun theSwitchesStoreTheirSettingsAndTouchControlAsksForTheService() = runBlocking {
        OnboardedSetting.write(true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The list ends with the app's version.
        click("Settings") { screen().startsWith("Screen route=Settings") && switch("Send audio", true) && "Text \"Version 1.0\"" in screen() }
        // TaskContinuation 17 read the mirror settings at the start.
        assertEquals(false, MirrorStates.setting.value!!.sslEnabled)

        click("Secure page (HTTPS)") { switch("Secure page (HTTPS)", true) }
        click("Wi-Fi only") { switch("Wi-Fi only", true) }
        // Sending audio shows at once and is stored after.
        click("Send audio") { switch("Send audio", false) && runBlocking { AudioCapturePreference.read() } == false }
        assertEquals(listOf(true, true, false), listOf(SslEnabledPreference.read(), WifiOnlyPreference.read(), AudioCapturePreference.read()))

        // The service is not turned on: touch control is stored on and its dialog, over Settings, asks to turn the service on.
        click("Touch control") { switch("Touch control", true) && dialog() != null }
        assertEquals("Touch control is not running", dialog()!!.children().first().text)
        assertEquals(screen(), listOf("Open accessibility settings", "Cancel"), dialog()!!.children().filter { it.clickHandler() != null }.map { it.children().first().text })
        // Its Cancel (ModuleProvider 16) turns touch control off again and closes the dialog.
        click("Cancel") { switch("Touch control", false) && dialog() == null }
        assertEquals(false, AccessGate.read())
        // The service turned on in Accessibility settings, not started by the system: back in the app, the first click asks to turn it off and on.
        Settings.Secure.putString(activity.contentResolver, "enabled_accessibility_services", activity.packageName + "/" + PlainAccessibilityService::class.java.name)
        controller.pause().resume()
        click("Touch control") { dialog() != null }
        assertEquals("Touch control", dialog()!!.children().first().text)
        assertTrue(screen(), "has not started it" in screen())
        click("Cancel") { dialog() == null }

        click("Notifications") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }
}
