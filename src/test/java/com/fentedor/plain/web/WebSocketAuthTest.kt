/*
 * Checks that a browser approved once can come back. An empty password puts it in
 * WebAuthRegistry's pending requests, and approving that request gives AUTH_OK with a hex token. A
 * second socket with the same cid that sends that token as its password gets AUTH_OK with resumed
 * true.
 */
package com.fentedor.plain.web

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.SessionRegistry
import unnamed.WebAuthRegistry

@RunWith(RobolectricTestRunner::class)
class WebSocketAuthTest {
    /** An approved browser (approval and denial through Main: BrowserApprovalTest) comes back with its token and resumes. */
    @Test
    fun approvedSessionResumesWithItsToken() {
        WebServer().use { server ->
            val first = server.webSocket()
            // Skips the server's greeting before sending the hello.
            first.next()
            first.send("""{"v":1,"cid":"1a05","pw":""}""")
            first.next()
            WebServer.waitFor { WebAuthRegistry.pendingRequests.value.isNotEmpty() }
            // single() fails unless exactly one request is pending.
            WebAuthRegistry.resolve(WebAuthRegistry.pendingRequests.value.single().requestId, true)
            val ok = first.next()
            assertTrue(ok, ok.contains("\"type\":\"AUTH_OK\"") && ok.contains("\"resumed\":false"))
            val token = Regex("\"token\":\"([0-9a-f]+)\"").find(ok)!!.groupValues[1]
            WebServer.waitFor { SessionRegistry.hasSessions.value }

            // The same browser comes back with its token: the stored session resumes.
            val again = server.webSocket()
            again.next()
            again.send("""{"v":1,"cid":"1a05","pw":"$token"}""")
            assertTrue(again.next().contains("\"resumed\":true"))

            // Closing all sessions leaves none for later tests.
            kotlinx.coroutines.runBlocking { SessionRegistry.closeAllSessions() }
            assertEquals(false, SessionRegistry.hasSessions.value)
        }
    }
}
