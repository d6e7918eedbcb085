/*
 * Serves the bundled web/index.html as HTML with no-cache, so clients revalidate each time, and
 * answers 404 when there is no context class loader or no such resource.
 */
package unnamed

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.header
import io.ktor.server.response.respond
import io.ktor.server.response.respondBytes
import io.ktor.server.routing.RoutingContext

suspend fun IndexPageRoute(context: RoutingContext) {
    // use closes the resource stream once its bytes are read.
    val bytes = Thread.currentThread().contextClassLoader?.getResourceAsStream("web/index.html")?.use { it.readBytes() }

    if (bytes != null) {
        context.call.response.header("Cache-Control", "no-cache")

        context.call.respondBytes(bytes, ContentType.Text.Html)
    } else {
        context.call.respond(HttpStatusCode.NotFound)
    }
}
