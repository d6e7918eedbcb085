package unnamed

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.response.respondText
import io.ktor.server.routing.RoutingContext

/** A request that a route of WebRoutes answers. */
interface RouteContext

/** A request as Ktor hands it to a route. */
class KtorRouteContext(val context: RoutingContext) : RouteContext {
    val call get() = context.call

    suspend fun respondBody(body: String, contentType: String, status: Int) {
        call.respondText(body, ContentType.parse(contentType), HttpStatusCode.fromValue(status))
    }
}

/** Answers with [text] as plain text and [status]. */
suspend fun RouteContext.respondMessage(text: String, status: Int) {
    (this as KtorRouteContext).respondBody(text, "text/plain; charset=utf-8", status)
}
