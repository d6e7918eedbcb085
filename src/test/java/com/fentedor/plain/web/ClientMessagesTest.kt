/*
 * Drives the /ws socket end to end: it sets a password, authenticates with it, sends one bad frame
 * and then nine client messages. It checks that ClientMessages.flow emits each message as its own
 * WsClientMessage class, in the order sent. The collector coroutine runs on Dispatchers.Default
 * and writes to a synchronized list that the test thread reads. The finally block cancels the
 * collector and clears the password, so later tests find none set.
 */
package com.fentedor.plain.web

import com.fentedor.plain.enums.ScreenMirrorControlAction
import com.fentedor.plain.httpserver.auth.WebAuthManager
import com.fentedor.plain.httpserver.routes.Touch
import com.fentedor.plain.httpserver.routes.WsClientMessage
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.ClientMessages

@RunWith(RobolectricTestRunner::class)
class ClientMessagesTest {
    @Test
    fun eachMessageReachesItsHandlerAndABadFrameIsAnswered() {
        WebAuthManager.password.value = "secret"
        val seen = Collections.synchronizedList(mutableListOf<WsClientMessage>())
        val collector = CoroutineScope(Dispatchers.Default)
        // Collecting starts before any message is sent, and only the message itself, the pair's
        // second value, is kept.
        collector.launch { ClientMessages.flow.collect { seen += it.second } }
        try {
            WebServer().use { server ->
                val socket = server.webSocket()
                // The first text asks for a password because one was set above.
                assertTrue(socket.next().contains("\"passwordRequired\":true"))
                socket.send("""{"v":1,"cid":"3c07","pw":"secret"}""")
                assertTrue(socket.next().contains("AUTH_OK"))
                val messages = listOf(
                    """{"type":"app.open","pkg":"com.example","width":720,"height":1280}""",
                    """{"type":"app.close","streamId":2}""",
                    """{"type":"app.resize","streamId":2,"width":640,"height":480}""",
                    """{"type":"client.visible","visible":false}""",
                    """{"type":"ime.text","text":"hi"}""",
                    """{"type":"requestKeyFrame","streamId":0}""",
                    """{"type":"touch","action":"TAP","points":[{"x":0.5,"y":0.25,"t":0}]}""",
                    """{"type":"video.rendered","streamId":0,"frameId":7}""",
                    """{"type":"sync"}""",
                )
                // A frame that is not JSON is answered with bad_message, and the socket still
                // takes the messages after it.
                socket.send("{not json")
                assertTrue(socket.next().contains("bad_message"))
                messages.forEach { socket.send(it) }
                WebServer.waitFor { seen.size == messages.size }
                // app.open reached the parallel apps, which could not open an app that is not installed.
                assertTrue(socket.next().contains("PARALLEL_STREAM_ERROR"))
                // Each JSON type maps to one class, e.g. sync to WsSync and touch to Touch.
                assertEquals(
                    listOf("AppOpen", "AppClose", "AppResize", "ClientVisible", "ImeText", "RequestKeyFrame", "Touch", "VideoRendered", "WsSync"),
                    seen.map { it::class.simpleName },
                )
                // Index 6 is the touch message, and its action string TAP comes out as the enum
                // value.
                assertEquals(ScreenMirrorControlAction.TAP, (seen[6] as Touch).action)
            }
        } finally {
            collector.cancel()
            WebAuthManager.password.value = ""
        }
    }
}
