/*
 * Runs the sign-in round trip against a WebServer once for Approve and once for Deny. Each round
 * opens a new WebSocket, expects AUTH_REQUIRED, sends a sign-in, expects WEB_AUTH_PENDING, then
 * waits for the request on Main before clicking the answer.
 */
package com.fentedor.plain.mirror

import com.fentedor.plain.web.WebServer
import com.fentedor.plaincast.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ComposeHost

@RunWith(RobolectricTestRunner::class)
class BrowserApprovalTest {
    /** A browser signing in waits on the phone: Main shows it (its rpId); Approve lets it in, Deny closes the next one. */
    @Test
    fun mainApprovesAndDeniesWaitingBrowsers() {
        WebServer().use { server ->
            openMain().use { controller ->
                val activity = controller.get()
                // Formatting web_auth_request with an empty argument gives the text that comes
                // before the rpId, so any waiting request's line starts with it.
                val prefix = activity.getString(R.string.web_auth_request, "")
                fun waiting() = ComposeHost.current!!.allNodes().any { it.text.orEmpty().startsWith(prefix) }
                for ((answer, expected) in listOf(R.string.approve to "AUTH_OK", R.string.deny to "close 1013")) {
                    val socket = server.webSocket()
                    assertTrue(socket.next().contains("AUTH_REQUIRED"))
                    socket.send("""{"v":1,"cid":"b1","pw":""}""")
                    assertTrue(socket.next().contains("WEB_AUTH_PENDING"))
                    awaitOnMain { waiting() }
                    assertTrue(ComposeHost.current!!.print(), waiting())
                    clickOn(activity.getString(answer))
                    // Approve must bring a message holding AUTH_OK, and Deny one holding close
                    // 1013.
                    assertTrue(socket.next { (it as? String)?.takeIf { m -> m.contains(expected) } } != null)
                    // The request's line has to leave Main, so the next round starts with none
                    // waiting.
                    awaitOnMain { !waiting() }
                    assertFalse(waiting())
                }
            }
        }
    }
}
