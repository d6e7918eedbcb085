package unnamed

import io.ktor.server.application.Application
import io.ktor.server.routing.Routing
import io.ktor.server.websocket.DefaultWebSocketServerSession

/** A GET route: its path and what answers it. */
class WebRoute(val path: String, val handler: suspend RouteContext.() -> Unit)

/** The routes that MultiLambda 15 registers: GET routes by path, and the handlers of "/ws". */
class RouteHolder {
    val routes = mutableListOf<WebRoute>()
    val webSockets = mutableListOf<suspend DefaultWebSocketServerSession.() -> Unit>()
}

object WebRoutes {
    /** /health and the API answer as the app; /ws is the browser's WebSocket. */
    val config = RouteHolder().apply {
        routes += WebRoute("/health", packageNameRoute)
        routes += WebRoute("/api/package", packageNameRoute)
        routes += WebRoute("/api/workspaces", workspacesRoute)
        routes += WebRoute("/api/apps", appListRoute)
        routes += WebRoute("/api/app-icon", appIconRoute)
        webSockets += webSocketRoute
    }
}

/** The routing block that registers [cap]'s routes: MultiLambda [id] with [cap]. */
@Suppress("UNCHECKED_CAST")
fun RouteSetup(cap: Any?, id: Int): Routing.() -> Unit =
    MultiLambda(id).also { it.cap = cap } as Routing.() -> Unit

/** The web server's module: WebSockets, the page and WebRoutes.config (KtorSetupFunction op 19). */
val serverModule: Application.() -> Unit = { KtorSetupFunction(19).invoke(this) }
