/*
 * Runs HttpServerService under Robolectric on a port the OS found free, and talks to it over real
 * HTTPS and WSS sockets on 127.0.0.1. The constructor picks the port, makes it the probe's only
 * candidate, starts the service and blocks until it is ON. Afterwards get and Socket share one
 * HttpClient whose TLS context uses TrustAllTrustManager. Socket joins WebSocket fragments into
 * whole messages on a queue that next polls, and close destroys the service, so tests hold the
 * server in use.
 */
package com.fentedor.plain.web

import android.content.Intent
import com.fentedor.plain.enums.HttpServerState
import com.fentedor.plain.services.HttpServerService
import java.net.ServerSocket
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import java.net.http.WebSocket
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.util.concurrent.CompletionStage
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import unnamed.PortProbe
import unnamed.ServerPortState
import unnamed.TrustAllTrustManager

/** Runs HttpServerService on a free loopback port, as the app does, and talks to it over real sockets. */
class WebServer : AutoCloseable {
    private val controller: ServiceController<HttpServerService>
    val service: HttpServerService
    val port: Int

    init {
        // Port 0 makes the OS choose a free port; closing the socket frees it again for the
        // service.
        port = ServerSocket(0).use { it.localPort }
        PortProbe.ports = listOf(port)
        val app = RuntimeEnvironment.getApplication()
        controller = Robolectric.buildService(HttpServerService::class.java, Intent(app, HttpServerService::class.java))
        service = controller.create().startCommand(0, 1).get()
        // ERROR ends the wait too, so a failed start fails at once in the check below, with its
        // state in the message.
        waitFor { service.state == HttpServerState.ON || service.state == HttpServerState.ERROR }
        check(service.state == HttpServerState.ON) { "server state ${service.state}" }
        check(ServerPortState.port.value == port)
    }

    private val ssl = SSLContext.getInstance("TLS").apply { init(null, arrayOf(TrustAllTrustManager()), SecureRandom()) }
    private val client = HttpClient.newBuilder().sslContext(ssl).build()

    fun get(path: String, token: String? = null): HttpResponse<ByteArray> {
        val request = HttpRequest.newBuilder(URI("https://127.0.0.1:$port$path"))
        if (token != null) request.header("Authorization", "Bearer $token")
        return client.send(request.build(), HttpResponse.BodyHandlers.ofByteArray())
    }

    /** A WebSocket on /ws whose messages (text as String, binary as ByteArray, its close as "close CODE") queue up in [received]. */
    fun webSocket(): Socket = Socket()

    inner class Socket : WebSocket.Listener {
        val received = LinkedBlockingQueue<Any>()
        private val text = StringBuilder()
        private val binary = java.io.ByteArrayOutputStream()
        // Declared after the buffers, which Kotlin initializes first, so frames arriving during
        // the handshake find them; the handshake may take up to 5 s.
        val ws: WebSocket = client.newWebSocketBuilder().buildAsync(URI("wss://127.0.0.1:$port/ws"), this).get(5, TimeUnit.SECONDS)

        override fun onText(webSocket: WebSocket, data: CharSequence, last: Boolean): CompletionStage<*>? {
            text.append(data)
            // Fragments gather in text until last: "AU" and then "TH_OK" with last queue one
            // "AUTH_OK" and clear the buffer.
            if (last) received.add(text.toString()).also { text.setLength(0) }
            // The Java WebSocket delivers the next frame only after this request.
            webSocket.request(1)
            return null
        }

        override fun onBinary(webSocket: WebSocket, data: ByteBuffer, last: Boolean): CompletionStage<*>? {
            binary.write(ByteArray(data.remaining()).also { data.get(it) })
            if (last) received.add(binary.toByteArray()).also { binary.reset() }
            webSocket.request(1)
            return null
        }

        // Queued as text, so a close shows up in next() like any other message.
        override fun onClose(webSocket: WebSocket, statusCode: Int, reason: String): CompletionStage<*>? {
            received.add("close $statusCode")
            return null
        }

        fun send(text: String) {
            ws.sendText(text, true).get(5, TimeUnit.SECONDS)
        }

        fun next(): String = next { it as? String } ?: error("nothing received")

        /** The first of the next messages that [match] turns into a value, skipping the others; null after 20 s. */
        fun <T : Any> next(match: (Any) -> T?): T? {
            val end = System.currentTimeMillis() + 20_000
            while (true) {
                // The wait is the time left until one deadline, so skipped items do not extend the
                // 20 s; once that time runs out, poll returns null.
                val item = received.poll(end - System.currentTimeMillis(), TimeUnit.MILLISECONDS) ?: return null
                match(item)?.let { return it }
            }
        }
    }

    override fun close() {
        controller.destroy()
    }

    companion object {
        /**
         * Polls every 20 ms and throws "timed out" after 20 s. It sits in the companion so that
         * init and the tests can call it.
         */
        fun waitFor(condition: () -> Boolean) {
            val end = System.currentTimeMillis() + 20_000
            while (!condition()) {
                check(System.currentTimeMillis() < end) { "timed out" }
                Thread.sleep(20)
            }
        }
    }
}
