package com.fentedor.plain.mirror

import com.fentedor.plain.web.WebServer
import unnamed.SessionRegistry
import unnamed.WebAuthRegistry

/**
 * A browser on this machine: a WebSocket client of the app's own web server (HttpServerService on a
 * loopback port, over HTTPS), signed in as the page signs in and approved as the person at the phone
 * approves it.
 */
class TestBrowser : AutoCloseable {
    private val server = WebServer()
    private val socket = server.webSocket()

    /** What the browser got: text frames as String, binary frames as ByteArray. */
    val received get() = socket.received

    init {
        check(socket.next().contains("AUTH_REQUIRED"))
        socket.send("""{"v":1,"cid":"b1","pw":""}""")
        check(socket.next().contains("WEB_AUTH_PENDING"))
        WebServer.waitFor { WebAuthRegistry.pendingRequests.value.isNotEmpty() }
        WebAuthRegistry.resolve(WebAuthRegistry.pendingRequests.value.single().requestId, true)
        check(socket.next().contains("AUTH_OK"))
        WebServer.waitFor { SessionRegistry.hasSessions.value }
    }

    fun send(text: String) = socket.send(text)

    /** The next text frame whose type is [type], skipping others; null after 20 s. */
    fun nextText(type: String): String? = socket.next { item -> (item as? String)?.takeIf { it.contains("\"type\":\"$type\"") } }

    /** The next binary frame whose kind byte is [kind], skipping others; null after 20 s. */
    fun nextPacket(kind: Int): ByteArray? = socket.next { item -> (item as? ByteArray)?.takeIf { it[1].toInt() == kind } }

    override fun close() = server.close()
}
