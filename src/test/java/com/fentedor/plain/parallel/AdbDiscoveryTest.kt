/*
 * Checks that ADB discovery over network service discovery finds a local endpoint, and that an adb
 * command runs. A server socket listens on a free loopback port. Discovery runs on an IO coroutine
 * while the test fires the NsdManager shadow's callbacks in turn. It reports the service found,
 * then resolves it to that socket's host and port. The endpoint returned must match, and adb
 * version must exit 0 and print its usual banner.
 */
package com.fentedor.plain.parallel

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.AdbMdnsDiscovery
import unnamed.discoverAdbMdnsEndpoint
import unnamed.runAdbCommand

@RunWith(RobolectricTestRunner::class)
class AdbDiscoveryTest {
    @Test
    fun findsTheLocalEndpointAndRunsAdb() {
        val app = RuntimeEnvironment.getApplication()
        val type = "_adb-tls-connect._tcp"
        // Port 0 lets the system pick a free port, read back as localPort; backlog is 1.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { adbd ->
            val found = CoroutineScope(Dispatchers.IO).async { AdbMdnsDiscovery(app).discoverAdbMdnsEndpoint(10_000L, type, true) }
            val nsd = shadowOf(app.getSystemService(NsdManager::class.java))
            val service = NsdServiceInfo().apply {
                serviceName = "adb-plain"
                serviceType = type
            }
            // The listeners are registered asynchronously, so the test polls every 10 ms before
            // calling them.
            while (nsd.getDiscoveryListeners(type).isNullOrEmpty()) Thread.sleep(10)
            nsd.getDiscoveryListeners(type)!!.first().onServiceFound(service)
            while (nsd.getResolveListeners(service).isNullOrEmpty()) Thread.sleep(10)
            // The suppression covers the deprecated host setter used in the resolved info.
            @Suppress("DEPRECATION")
            nsd.getResolveListeners(service)!!.first().onServiceResolved(
                NsdServiceInfo().apply {
                    serviceName = "adb-plain"
                    serviceType = type
                    host = InetAddress.getByName("127.0.0.1")
                    port = adbd.localPort
                },
            )
            // await blocks until discovery returns after both callbacks; a null endpoint fails
            // here through !!.
            val endpoint = runBlocking { found.await() }!!
            assertEquals("127.0.0.1:${adbd.localPort}", "${endpoint.host}:${endpoint.port}")
        }
        // This runs after the socket has closed and does not use the discovered endpoint.
        val adb = runBlocking { runAdbCommand(arrayOf("version"), 10_000L) }
        assertEquals(0, adb.exitCode)
        // The command's message is the assertion message, so a failure shows adb's output.
        assertTrue(adb.message, adb.message.startsWith("Android Debug Bridge"))
    }
}
