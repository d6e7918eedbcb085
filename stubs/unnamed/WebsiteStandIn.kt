// Stand-in for the maker's website API, a licence (activation) server: a small HTTP server on 127.0.0.1 that
// refuses every request with 409, so no code claimed through it ever activates.
package unnamed

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

object WebsiteStandIn {
    private var server: HttpServer? = null

    /** Starts serving (port 0: any free port) and returns the base URL to set as ActivationApi.baseUrl. */
    @Synchronized
    fun start(port: Int = 0): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.readBytes()
                val bytes = "{}".toByteArray(Charsets.UTF_8)
                exchange.responseHeaders.add("Content-Type", "application/json")
                exchange.sendResponseHeaders(409, bytes.size.toLong())
                exchange.responseBody.write(bytes)
                exchange.close()
            }
            start()
        }
        server = running
        return "http://127.0.0.1:${running.address.port}"
    }
}
