// Stand-in for the maker's website API: a small HTTP server on 127.0.0.1 that answers activation and pairing
// requests from its own records. A code it holds activates one installation once; a used code answers 409, an
// unknown one 404.
package unnamed

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

object WebsiteStandIn {
    /** Code to the device that claimed it ("" while unclaimed). */
    private val codes = ConcurrentHashMap<String, String>()

    /** Device id to its token, for the devices that claimed a code. */
    private val devices = ConcurrentHashMap<String, String>()

    private var server: HttpServer? = null

    fun addCode(code: String) {
        codes.putIfAbsent(code.lowercase(), "")
    }

    /** Starts serving (port 0: any free port) and returns the base URL to set as ActivationApi.baseUrl. */
    @Synchronized
    fun start(port: Int = 0): String {
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/api/v1/activations") { exchange -> answer(exchange) { activate(it) } }
            createContext("/api/v1/pairing") { exchange -> answer(exchange) { pair(it) } }
            start()
        }
        server = running
        return "http://127.0.0.1:${running.address.port}"
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun activate(fields: Map<String, String>): Pair<Int, String> {
        val code = fields["activationUuid"]?.lowercase() ?: return 400 to "{}"
        val deviceId = fields["deviceId"].orEmpty()
        val deviceToken = fields["deviceToken"].orEmpty()
        if (deviceId.isEmpty() || deviceToken.isEmpty()) return 400 to "{}"
        if (!codes.containsKey(code)) return 404 to "{}"
        if (!codes.replace(code, "", deviceId)) return 409 to "{}"
        devices[deviceId] = deviceToken
        return 200 to "{}"
    }

    private fun pair(fields: Map<String, String>): Pair<Int, String> {
        val token = devices[fields["deviceId"].orEmpty()]
        return 200 to "{\"paired\":${token != null && token == fields["deviceToken"]}}"
    }

    private fun answer(exchange: HttpExchange, handle: (Map<String, String>) -> Pair<Int, String>) {
        try {
            val fields = runCatching {
                val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                Json.parseToJsonElement(text).jsonObject.mapValues { (_, value) -> value.jsonPrimitive.content }
            }.getOrNull()
            val (status, body) = when {
                exchange.requestMethod != "POST" -> 405 to "{}"
                fields == null -> 400 to "{}"
                else -> handle(fields)
            }
            val bytes = body.toByteArray(Charsets.UTF_8)
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.write(bytes)
        } finally {
            exchange.close()
        }
    }
}
