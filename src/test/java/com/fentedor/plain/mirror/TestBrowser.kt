package com.fentedor.plain.mirror

import com.fentedor.plain.httpserver.routes.WsClientMessageSerializer
import io.ktor.server.application.install
import io.ktor.server.engine.embeddedServer
import io.ktor.server.netty.Netty
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.net.URI
import java.net.http.HttpClient
import java.net.http.WebSocket
import java.nio.ByteBuffer
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import unnamed.ClientMessages
import unnamed.JsonHolder
import unnamed.SessionEntry
import unnamed.SessionRegistry
import unnamed.WebSocketSessionHandler

/**
 * A browser on this machine: a WebSocket client of a small server on 127.0.0.1 whose sessions are
 * signed in as the app's WebSocket route signs them in (SessionRegistry's sessions; each text frame
 * goes to ClientMessages).
 */
class TestBrowser : AutoCloseable {
    /** What the browser got: text frames as String, binary frames as ByteArray. */
    val received = LinkedBlockingQueue<Any>()

    private val server = embeddedServer(Netty, port = 0, host = "127.0.0.1") {
        install(WebSockets)
        routing {
            webSocket("/ws") {
                val entry = SessionEntry("b1", WebSocketSessionHandler().also { it.session = this })
                SessionRegistry.activeSessions.add(entry)
                try {
                    for (frame in incoming) {
                        if (frame is Frame.Text) {
                            ClientMessages.flow.emit("b1" to JsonHolder.json.decodeFromString(WsClientMessageSerializer.serializer(), frame.readText()))
                        }
                    }
                } finally {
                    SessionRegistry.activeSessions.remove(entry)
                }
            }
        }
    }.start()

    private val port = runBlocking { server.engine.resolvedConnectors().first().port }

    private val socket: WebSocket = HttpClient.newHttpClient().newWebSocketBuilder()
        .buildAsync(URI("ws://127.0.0.1:$port/ws"), object : WebSocket.Listener {
            private val text = StringBuilder()

            override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
                text.append(data)
                if (last) received.add(text.toString()).also { text.clear() }
                webSocket.request(1)
                return null
            }

            override fun onBinary(webSocket: WebSocket, data: ByteBuffer, last: Boolean): CompletionStage<*>? {
                received.add(ByteArray(data.remaining()).also { data.get(it) })
                webSocket.request(1)
                return null
            }
        }).join()

    init {
        val end = System.currentTimeMillis() + 20_000
        while (SessionRegistry.activeSessions.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    fun send(text: String) {
        socket.sendText(text, true).join()
    }

    /** The next text frame whose type is [type], skipping others; null after 20 s. */
    fun nextText(type: String): String? {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val item = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS) ?: return null
            if (item is String && item.contains("\"type\":\"$type\"")) return item
        }
    }

    /** The next binary frame whose kind byte is [kind], skipping others; null after 20 s. */
    fun nextPacket(kind: Int): ByteArray? {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            val item = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS) ?: return null
            if (item is ByteArray && item[1].toInt() == kind) return item
        }
    }

    override fun close() {
        socket.sendClose(WebSocket.NORMAL_CLOSURE, "").join()
        server.stop(100, 1_000)
        SessionRegistry.activeSessions.clear()
    }
}
