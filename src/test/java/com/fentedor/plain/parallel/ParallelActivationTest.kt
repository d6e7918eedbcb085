package com.fentedor.plain.parallel

import android.provider.Settings
import com.fentedor.plain.MainActivity
import com.fentedor.plain.enums.GateSheet
import com.fentedor.plain.enums.MirrorFeature
import com.fentedor.plain.mirror.TestBrowser
import com.fentedor.plaincast.R
import com.fentedor.plain.httpserver.auth.WebAuthManager
import java.io.File
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rikka.shizuku.Shizuku
import rikka.shizuku.ShizukuProvider
import unnamed.ActivationState
import unnamed.ActivationStatus
import unnamed.ComposeHost
import unnamed.DispatchersHolder
import unnamed.FeatureStore
import unnamed.GateStateHolder
import unnamed.MirrorConfig
import unnamed.OnboardedSetting
import unnamed.ParallelActivator
import unnamed.ParallelSession
import unnamed.ParallelState
import unnamed.ServerPortState
import unnamed.ServiceDeathRecipient
import unnamed.ShellCoreBridge
import unnamed.TrustAllTrustManager

/**
 * The parallel screen's activation from the app's start, by clicks on Main and in the wizard: through
 * Shizuku it ends ACTIVE and a browser's app.open then runs (refused before); with neither Shizuku nor
 * wireless debugging, the wizard's activate step fails with its message, shown and cleared by the next start;
 * the core's death and a failed restart end the session for the browser.
 */
@RunWith(RobolectricTestRunner::class)
class ParallelActivationTest {
    @Before
    fun idle() {
        ParallelSession.state.value = ParallelState.IDLE
        ActivationState.status.value = ActivationStatus.NOT_ACTIVATED
        MirrorConfig.starting.value = false
        MirrorConfig.errorMessage.value = ""
        GateStateHolder.sheet.value = GateSheet.NONE
        ParallelActivator.streams.clear()
    }

    /** The feature as the other tests expect it (the app's state is global). */
    @After
    fun mirroring() {
        FeatureStore.selected.value = MirrorFeature.MIRRORING
    }

    private val screen get() = ComposeHost.current!!

    private fun until(done: () -> Boolean) = untilOnScreen(done)

    /** The app as the launcher starts it, onboarding done, on Main with the trial running; Parallel apps chosen. */
    private fun openMainOnParallel(): MainActivity {
        runBlocking { OnboardedSetting.write(true) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        until { runBlocking { DispatchersHolder.checkPending() } != 0L }
        assertTrue(screen.click(activity.getString(R.string.feature_parallel)))
        return activity
    }

    private val amLog = File(System.getenv("TMPDIR") ?: "/tmp", "plain-device/am.log")

    /** Main with Parallel apps chosen, Shizuku running and the app's launcher activity listed; [test] gets a signed-in browser and the app.open message. */
    private fun withShizukuAndBrowser(test: (MainActivity, TestBrowser, String) -> Unit) {
        Robolectric.setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        System.setProperty("plain.core.path", File("stubs/bin").absolutePath)
        amLog.parentFile.deleteRecursively()
        val activity = openMainOnParallel()
        addLauncherActivity(activity, "com.fentedor.plain.MainActivity")
        networkUp(activity)
        TestBrowser().use { test(activity, it, """{"type":"app.open","pkg":"${activity.packageName}","width":400,"height":800}""") }
    }

    /** The browser's GET of the app's API [path] (as the page asks it, with the browser's token): its status and body. */
    private fun api(path: String): Pair<Int, String> {
        val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(TrustAllTrustManager()), SecureRandom()) }
        val request = HttpRequest.newBuilder(URI("https://127.0.0.1:${ServerPortState.port.value}$path"))
            .header("Authorization", "Bearer ${WebAuthManager.sessions["b1"]!!.token}").build()
        return HttpClient.newBuilder().sslContext(ssl).build().send(request, HttpResponse.BodyHandlers.ofString()).let { it.statusCode() to it.body() }
    }

    /** The browser lists the apps and fetches the icon of [pkg]: both answered from the core (and cached). */
    private fun appsListed(pkg: String) {
        assertTrue(api("/api/apps").second.contains(pkg))
        assertEquals(200, api("/api/app-icon?id=$pkg").first)
    }

    /** The browser sees no apps left: the list empty, the icon not found. */
    private fun noAppsListed(pkg: String) {
        assertEquals(200 to "[]", api("/api/apps"))
        assertEquals(404, api("/api/app-icon?id=$pkg").first)
    }

    /** The session ended as a failure: the browser told its app exited, nothing listed, [message] on Main, app.open refused. */
    private fun sessionEnded(activity: MainActivity, browser: TestBrowser, open: String, message: Int) {
        until { ParallelSession.state.value == ParallelState.FAILED }
        assertNotNull(browser.nextText("PARALLEL_APP_EXITED"))
        assertTrue(ParallelActivator.streams.isEmpty())
        noAppsListed(activity.packageName)
        until { activity.getString(message) in screen.print() }
        browser.send(open)
        assertNotNull(browser.nextText("PARALLEL_STREAM_ERROR"))
    }

    private fun start(activity: MainActivity) {
        assertTrue(screen.click(activity.getString(R.string.start)))
        until { ParallelSession.state.value == ParallelState.ACTIVE }
    }

    @Test
    fun startActivatesThroughShizukuThenAppsOpen() = withShizukuAndBrowser { activity, browser, open ->
        // No active parallel session: refused, and nothing runs on the device.
        browser.send(open)
        assertNotNull(browser.nextText("PARALLEL_STREAM_ERROR"))
        assertFalse(amLog.exists())

        start(activity)
        assertEquals(ActivationStatus.ACTIVATED, ActivationState.status.value)
        assertTrue(ShellCoreBridge.isConnected())
        // The start goes on as the mirror's does: its notification gate.
        until { GateStateHolder.sheet.value == GateSheet.NOTIF_EXPLAIN }

        browser.send(open)
        until { amLog.exists() && amLog.readText().contains("am start --user 0 --display") }
    }

    @Test
    fun anExitedAppAndTheCoreDeathReachTheBrowser() = withShizukuAndBrowser { activity, browser, open ->
        start(activity)
        browser.send(open)
        until { ParallelActivator.streams.isNotEmpty() }
        // A running app's stream stays past the watcher's check (every two seconds); then its task ends on the device.
        Thread.sleep(2500)
        assertTrue(ParallelActivator.streams.isNotEmpty())
        ProcessBuilder("stubs/bin/am", "kill", activity.packageName).start().waitFor()
        assertTrue(browser.nextText("PARALLEL_APP_EXITED")!!.contains(activity.packageName))
        assertTrue(ParallelActivator.streams.isEmpty())

        browser.send(open)
        until { ParallelActivator.streams.isNotEmpty() }
        appsListed(activity.packageName)
        // The core dies, as the system tells its death recipient.
        ServiceDeathRecipient(0).apply { binder = ShellCoreBridge.service }.binderDied()
        sessionEnded(activity, browser, open, R.string.parallel_core_failed)
    }

    @Test
    fun touchInputSwitchRestartsAndTheCoreDeathRestoresTheIme() {
        Robolectric.setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        val adbLog = File.createTempFile("adb", ".log")
        val adb = File.createTempFile("adb", ".sh").apply {
            writeText("#!/bin/sh\necho \"$*\" >> ${adbLog.path}\n")
            setExecutable(true)
        }
        System.setProperty("plain.adb", adb.path)
        val activity = openMainOnParallel()
        networkUp(activity)
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, "com.example/.Keyboard")
        start(activity)

        // The switch on an active session: touch input on, and the session restarts.
        MirrorConfig.flow.value = false
        assertTrue(screen.click(activity.getString(R.string.parallel_touch_ime)))
        until { ShellCoreBridge.touchIme && MirrorConfig.flow.value && ParallelSession.state.value == ParallelState.ACTIVE }

        ServiceDeathRecipient(0).apply { binder = ShellCoreBridge.service }.binderDied()
        until { adbLog.readText().contains("shell ime set com.example/.Keyboard") }
        System.clearProperty("plain.adb")
    }

    @Test
    fun aFailedRestartEndsTheSessionAsTheCoreDeathDoes() = withShizukuAndBrowser { activity, browser, open ->
        start(activity)
        browser.send(open)
        until { ParallelActivator.streams.isNotEmpty() }
        appsListed(activity.packageName)

        // Shizuku has stopped and wireless debugging is off: the touch switch's restart fails.
        Shizuku.onBinderReceived(null, activity.packageName)
        assertTrue(screen.click(activity.getString(R.string.parallel_touch_ime)))
        sessionEnded(activity, browser, open, R.string.wizard_err_no_service)
        assertTrue(ParallelActivator.keeper.displays.isEmpty())
        assertFalse(ShellCoreBridge.isConnected())
    }

    @Test
    fun wizardActivationFailureIsShownAndClearedByTheNextStart() {
        Shizuku.onBinderReceived(null, "com.fentedor.plaincast")
        val activity = openMainOnParallel()
        // The host's network has no internet capability: no network.
        assertTrue(screen.click(activity.getString(R.string.start)))
        until { activity.getString(R.string.parallel_no_network) in screen.print() }

        // The network is back: Start leads to the wizard, whose wireless-debugging guide ends in the activate step.
        networkUp(activity)
        assertTrue(screen.click(activity.getString(R.string.start)))
        until { screen.print().startsWith("Screen route=ParallelWizardMethodChooser") }
        assertTrue(screen.click(activity.getString(R.string.wizard_method_adb)))
        until { screen.print().startsWith("Screen route=ParallelWizardDevOptionsGuide") }
        assertTrue(screen.click(activity.getString(R.string.wizard_activate)))
        until { ParallelSession.state.value == ParallelState.FAILED }
        val message = activity.getString(R.string.wizard_err_no_service)
        until { message in screen.print() && activity.getString(R.string.parallel_no_network) !in screen.print() }

        assertTrue(screen.click(activity.getString(R.string.done)))
        assertTrue(screen.click("Back"))
        assertTrue(screen.click("Back"))
        until { screen.print().startsWith("Screen route=Main") }
        assertTrue(screen.print(), message in screen.print())
        assertFalse(MirrorConfig.starting.value)
    }
}
