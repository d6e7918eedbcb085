/*
 * Checks both halves of starting the web server. First, the HttpServerStarter2(2, null) block, run
 * as a suspend function, asks for HttpServerService. Second, a service built by WebServer reaches
 * ON, sets SessionRegistry.running and answers /health with the package name. Running is cleared
 * again once WebServer closes the service.
 */
package com.fentedor.plain.web

import com.fentedor.plain.enums.HttpServerState
import com.fentedor.plain.services.HttpServerService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.HttpServerStarter2
import unnamed.SessionRegistry

@RunWith(RobolectricTestRunner::class)
class ServerStartTest {
    @Test
    fun serviceStartsTheServerAndStopsIt() {
        val app = RuntimeEnvironment.getApplication()
        // HttpServerStarter2 variant 1 asks for the service...
        @Suppress("UNCHECKED_CAST")
        runBlocking { (HttpServerStarter2(2, null) as suspend CoroutineScope.() -> Any?).invoke(this) }
        // Robolectric only records the start; WebServer builds and starts its own service below.
        assertEquals(HttpServerService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        // ...which starts the server on the first free candidate port and checks its /health.
        WebServer().use { server ->
            assertEquals(HttpServerState.ON, server.service.state)
            assertEquals(true, SessionRegistry.running.value)
            val health = server.get("/health")
            assertEquals(200, health.statusCode())
            assertEquals(app.packageName, String(health.body()))
        }
        // Checked after close(), which destroys the service.
        assertEquals(false, SessionRegistry.running.value)
    }
}
