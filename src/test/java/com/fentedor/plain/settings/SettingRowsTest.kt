package com.fentedor.plain.settings

import android.os.Looper
import com.fentedor.plain.MainActivity
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AccessGate
import unnamed.AppEvents
import unnamed.AudioCapturePreference
import unnamed.ComposeHost
import unnamed.DialogInfo
import unnamed.MirrorStates
import unnamed.OnboardedSetting
import unnamed.SslEnabledPreference
import unnamed.WifiOnlyPreference

/** The Settings screen's switches and its notifications row, clicked from the app's start. */
@RunWith(RobolectricTestRunner::class)
class SettingRowsTest {
    private fun screen(): String = ComposeHost.current!!.print()

    private fun click(text: String, until: () -> Boolean) {
        assertTrue(screen(), ComposeHost.current!!.click(text))
        settle(until)
    }

    private fun settle(until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!until() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            ComposeHost.current!!.recompose()
            Thread.sleep(10)
        }
        assertTrue(screen(), until())
    }

    private fun switch(title: String, on: Boolean) =
        Regex("Text \"${Regex.escape(title)}\"\\s+Switch \\[${if (on) "on" else "off"}]") in screen()

    @Test
    fun theSwitchesStoreTheirSettingsAndTouchControlAsksForTheService() = runBlocking {
        OnboardedSetting.write(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click("Settings") { screen().startsWith("Screen route=Settings") && switch("Send audio", true) }
        // TaskContinuation 17 read the mirror settings at the start.
        assertEquals(false, MirrorStates.setting.value!!.sslEnabled)

        click("Secure page (HTTPS)") { switch("Secure page (HTTPS)", true) }
        click("Wi-Fi only") { switch("Wi-Fi only", true) }
        // Sending audio shows at once and is stored after.
        click("Send audio") { switch("Send audio", false) && runBlocking { AudioCapturePreference.read() } == false }
        assertEquals(listOf(true, true, false), listOf(SslEnabledPreference.read(), WifiOnlyPreference.read(), AudioCapturePreference.read()))

        // The service is not turned on: touch control is stored on and its dialog asks to turn the service on.
        val dialog = async(start = CoroutineStart.UNDISPATCHED) { AppEvents.flow.first { it is DialogInfo } as DialogInfo }
        click("Touch control") { switch("Touch control", true) }
        val asked = withTimeout(10_000) { dialog.await() }
        assertEquals("Touch control is not running", asked.title)
        assertEquals(listOf("Open accessibility settings", "Cancel"), listOf(asked.positive!!.text, asked.negative!!.text))
        // Its Cancel (ModuleProvider 16) turns touch control off again.
        asked.negative!!.onClick()
        settle { switch("Touch control", false) }
        assertEquals(false, AccessGate.read())

        click("Notifications") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", shadowOf(activity).nextStartedActivity.action)
    }
}
