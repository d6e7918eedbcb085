package com.fentedor.plain

import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeHost
import com.fentedor.plain.enums.HttpServerState
import com.fentedor.plain.services.HttpServerService
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import unnamed.HttpServerStarter2
import unnamed.ServerPortState
import unnamed.UiMessages
import unnamed.WebAuthRegistry
import unnamed.ActivationApi
import unnamed.WebsiteStandIn
import org.robolectric.Robolectric.setupContentProvider
import rikka.shizuku.ShizukuProvider

/**
 * The start command (see README): starts the app in Robolectric as the launcher does (App, then
 * MainActivity from the launcher entry), prints what it shows, and keeps the main looper running for
 * -Dserve.seconds seconds. It starts the web server as the app does and prints its URL. Not part of
 * the test run: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("App: ${app.javaClass.name}")
        // The manifest's Shizuku provider, which a device creates as the app starts (Robolectric creates none).
        setupContentProvider(ShizukuProvider::class.java, "com.fentedor.plaincast.shizuku")
        // The maker's website stand-in, on the port of the base URL setting (plaincast.website.url).
        println("Website stand-in: " + WebsiteStandIn.start(java.net.URI(ActivationApi.baseUrl).port))
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        println("Activity: ${controller.get().javaClass.name} ${controller.get().lifecycle.currentState}")
        shadowOf(Looper.getMainLooper()).idle()
        ComposeHost.current?.let { print("Screen:\n" + it.print()) }
        // The web server, as the app starts it: HttpServerStarter2 variant 1 asks for HttpServerService,
        // and the host runs the service asked for, which starts the server.
        @Suppress("UNCHECKED_CAST")
        runBlocking { (HttpServerStarter2(2, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
        val server = Robolectric.buildService(HttpServerService::class.java, shadowOf(app).nextStartedService)
            .create().startCommand(0, 1)
        val deadline = System.currentTimeMillis() + 15_000
        while (server.get().state != HttpServerState.ON && server.get().state != HttpServerState.ERROR &&
            System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
        }
        println("Web server: ${server.get().state} https://127.0.0.1:${ServerPortState.port.value}/ ${UiMessages.error.value ?: ""}")
        val seconds = System.getProperty("serve.seconds", "0").toLong()
        // -Dserve.approve=true answers a browser's login as the person at the phone would: approved.
        val approve = System.getProperty("serve.approve", "false").toBoolean()
        val seen = HashSet<String>()
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            for (request in WebAuthRegistry.pendingRequests.value) {
                if (!seen.add(request.requestId)) continue
                println("Browser login waiting from ${request.rpId}" + if (approve) ": approved" else " (run with -Dserve.approve=true to approve)")
                if (approve) WebAuthRegistry.resolve(request.requestId, true)
            }
            Thread.sleep(100)
        }
        server.destroy()
        controller.pause().stop().destroy()
    }
}
