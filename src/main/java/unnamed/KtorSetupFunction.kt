package unnamed

import androidx.datastore.core.createSingleProcessCoordinator
import io.ktor.http.ContentType
import io.ktor.http.encodeURLParameter
import io.ktor.server.application.Application
import io.ktor.server.application.ModuleParametersInjector
import io.ktor.server.application.PluginBuilder
import io.ktor.server.application.RouteScopedPluginBuilder
import io.ktor.server.application.hooks.CallSetup
import io.ktor.server.application.install
import io.ktor.server.engine.ApplicationEnvironmentBuilder
import io.ktor.server.http.HttpRequestCloseHandlerKey
import io.ktor.server.http.HttpRequestLifecycleConfig
import io.ktor.server.http.content.staticResources
import io.ktor.server.routing.Routing
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.util.AttributeKey
import io.ktor.util.internal.LockFreeLinkedListHead
import io.ktor.util.logging.KtorSimpleLogger
import io.ktor.utils.io.ConnectionClosedException
import io.ktor.utils.io.InternalAPI
import io.ktor.websocket.ChannelOverflow
import io.ktor.websocket.WebSocketChannelsConfig

import java.io.File

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.cancel

/**
 * The operation is picked by op, and the argument must hold the type that branch casts to.
 */
class KtorSetupFunction(@JvmField val op: Int) : (Any?) -> Any? {

    @OptIn(InternalAPI::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (op) {
        0 -> (p1 as ModuleParametersInjector)::class.simpleName ?: "(unknown)"
        1 -> Unit
        2 -> {
            (p1 as ApplicationEnvironmentBuilder).log = KtorSimpleLogger("io.ktor.server.Application")
            Unit
        }
        3 -> Unit
        4 -> Unit
        5 -> Unit
        6 -> Unit
        7 -> {
            (p1 as ApplicationEnvironmentBuilder).log = KtorSimpleLogger("io.ktor.server.Application")
            Unit
        }
        8 -> Unit
        9 -> Unit
        10 -> LockFreeLinkedListHead()
        11 -> (p1 as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
        12 -> (p1 as Pair<String, ContentType>).let { (extension, type) -> type to extension }
        13 -> {
            val file = p1 as File
            // Resolving the canonical path can throw IOException before the handle is created.
            createSingleProcessCoordinator(file)
        }
        14 -> Unit
        15 -> Unit
        16 -> {
            synchronized(GlobalState.lock) {
                val listeners = GlobalState.listeners
                // Size is read once, and every listener runs while the global lock is held.
                val size = listeners.size
                for (i in 0 until size) {
                    listeners[i](p1)
                }
            }
            Unit
        }
        17 -> true
        18 -> (p1 as MatchResult).value.takeLast(1)
        19 -> {
            val application = p1 as Application
            // Ops 19 to 22 chain: 20 configures WebSockets, 21 sets the routes, 22 sets the
            // channel limits.
            application.install(WebSockets, KtorSetupFunction(20) as WebSockets.WebSocketOptions.() -> Unit)
            application.routing(KtorSetupFunction(21) as Routing.() -> Unit)
            application.routing(RouteSetup(WebRoutes.config, 15))
            Unit
        }
        20 -> {
            val options = p1 as WebSockets.WebSocketOptions
            options.channels(KtorSetupFunction(22) as WebSocketChannelsConfig.() -> Unit)
            Unit
        }
        21 -> {
            val routing = p1 as Routing
            val h: suspend RoutingContext.() -> Unit = { IndexPageRoute(this) }
            // The same handler serves "/" and "/index.html"; other paths fall to the "web"
            // resources, with index.html as the default.
            routing.get("/", h)
            routing.get("/index.html", h)
            routing.staticResources("/", "web", "index.html")
            Unit
        }
        22 -> {
            val cfg = p1 as WebSocketChannelsConfig
            // The outgoing buffer holds one frame; a sender suspends while it is full instead of
            // dropping frames.
            cfg.outgoing = cfg.bounded(1, ChannelOverflow.SUSPEND)
            Unit
        }
        23 -> (p1 as RouteScopedPluginBuilder<HttpRequestLifecycleConfig>).run {
            on(CallSetup) { call ->
                if (pluginConfig.cancelCallOnClose && !call.attributes.contains(HttpRequestCloseHandlerKey)) {
                    call.attributes.put(HttpRequestCloseHandlerKey) {
                        call.coroutineContext.cancel(CancellationException("Connection closed", ConnectionClosedException()))
                    }
                }
            }
        }
        24 -> (p1 as Pair<String, String?>).let { (key, value) ->
            val name = key.encodeURLParameter(spaceToPlus = true)
            if (value == null) name else name + "=" + value.toString().encodeURLParameter(spaceToPlus = true)
        }
        25 -> (p1 as PluginBuilder<*>).onCall { call -> call.attributes.put(AttributeKey<Unit>("IgnoreTrailingSlashAttributeKey"), Unit) }
        26 -> Unit
        // Ops 27 and 28 match only '-', and the last case accepts 'T' in either case.
        27 -> (p1 as Char) == '-'
        28 -> (p1 as Char) == '-'
        else -> (p1 as Char).let { it == 'T' || it == 't' }
    }
}
