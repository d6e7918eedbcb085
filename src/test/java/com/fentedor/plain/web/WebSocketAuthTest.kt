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
    @Test
    fun phoneApprovesThenTheSessionResumesAndARejectCloses() {
        WebServer().use { server ->
            // A new browser waits for the phone, which approves it.
            val first = server.webSocket()
            assertTrue(first.next().contains("\"passwordRequired\":false"))
            first.send("""{"v":1,"cid":"1a05","pw":""}""")
            assertTrue(first.next().contains("WEB_AUTH_PENDING"))
            WebServer.waitFor { WebAuthRegistry.pendingRequests.value.isNotEmpty() }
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

            // Another browser is rejected on the phone: closed with 1013.
            val other = server.webSocket()
            other.next()
            other.send("""{"v":1,"cid":"2b06","pw":""}""")
            other.next()
            WebServer.waitFor { WebAuthRegistry.pendingRequests.value.isNotEmpty() }
            WebAuthRegistry.resolve(WebAuthRegistry.pendingRequests.value.single().requestId, false)
            assertEquals("close 1013", other.next())

            kotlinx.coroutines.runBlocking { SessionRegistry.closeAllSessions() }
            assertEquals(false, SessionRegistry.hasSessions.value)
        }
    }
}
