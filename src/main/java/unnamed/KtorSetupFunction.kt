/*
 * Maps an integer op, fixed at construction, to one single-argument action, so one class can stand
 * in for many function values. Most ops cast the argument to the type the target expects and pass
 * it, with a class and a method name, to KtorLambdaBodies.call. The rest are written out here. Ops
 * 19, 20, 21 and 22 chain together: 19 installs WebSockets configured by 20, which sets its
 * channels through 22, and installs routing built by 21.
 */
package unnamed

import androidx.datastore.core.createSingleProcessCoordinator
import io.ktor.events.EventDefinition
import io.ktor.events.Events
import io.ktor.server.application.Application
import io.ktor.server.application.ModuleParametersInjector
import io.ktor.server.application.PluginBuilder
import io.ktor.server.application.RouteScopedPluginBuilder
import io.ktor.server.application.install
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.ApplicationEnvironmentBuilder
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.http.content.staticResources
import io.ktor.server.routing.Routing
import io.ktor.server.routing.RoutingContext
import io.ktor.server.routing.get
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.websocket.ChannelOverflow
import io.ktor.websocket.WebSocketChannelsConfig

import java.io.File
import java.security.KeyStore

import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * op selects the branch in invoke and never changes; any op without its own branch, negative ones
 * included, falls through to the Char test at the end.
 */
class KtorSetupFunction(@JvmField val op: Int) : (Any?) -> Any? {

    @OptIn(ExperimentalStdlibApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (op) {
        0 -> KtorLambdaBodies.call(EmbeddedServer::class.java, "moduleInjector_delegate\$lambda\$0\$0", p1 as ModuleParametersInjector)
        1 -> KtorLambdaBodies.call(EmbeddedServer::class.java, "_init_\$lambda\$0", p1 as ApplicationEngine.Configuration)
        2 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EmbeddedServerKt"), "embeddedServer\$lambda\$3", p1 as ApplicationEnvironmentBuilder)
        3 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EmbeddedServerKt"), "embeddedServer\$lambda\$14", p1 as ApplicationEngine.Configuration)
        4 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EmbeddedServerKt"), "embeddedServer\$lambda\$10", p1 as Application)
        5 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EmbeddedServerKt"), "embeddedServer\$lambda\$12", p1 as ApplicationEngine.Configuration)
        6 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EmbeddedServerKt"), "embeddedServer\$lambda\$9", p1 as ApplicationEngine.Configuration)
        7 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EmbeddedServerKt"), "embeddedServer\$lambda\$6", p1 as ApplicationEnvironmentBuilder)
        8 -> Unit
        9 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.engine.EnvironmentUtilsJvmKt"), "getStore\$lambda\$0", p1 as KeyStore)
        10 -> KtorLambdaBodies.call(Events::class.java, "subscribe\$lambda\$0", p1 as EventDefinition<*>)
        11 -> KtorLambdaBodies.call(ExecutorCoroutineDispatcher.Key::class.java, "_init_\$lambda\$0", p1 as ContextElement)
        // The ValuePair is turned into a Kotlin Pair with the same two fields before being passed
        // on.
        12 -> KtorLambdaBodies.call(Class.forName("io.ktor.http.FileContentTypeKt"), "extensionsByContentType_delegate\$lambda\$0\$0", (p1 as ValuePair).let { Pair(it.first, it.second) })
        13 -> {
            val file = p1 as File
            // Builds a DataStore coordinator for the given file, meant for use within a single
            // process, and returns it as the result.
            createSingleProcessCoordinator(file)
        }
        14 -> Unit
        15 -> Unit
        16 -> {
            // Holding GlobalState.lock for the whole pass keeps other code that takes this lock
            // from changing the list mid-iteration; each listener gets the same argument, in list
            // order, and the result is Unit.
            synchronized(GlobalState.lock) {
                val listeners = GlobalState.listeners
                // The loop bound is the size read once, before the first listener is called.
                val size = listeners.size
                for (i in 0 until size) {
                    listeners[i](p1)
                }
            }
            Unit
        }
        17 -> true
        18 -> KtorLambdaBodies.call(Class.forName("io.ktor.http.auth.HttpAuthHeaderKt"), "unescaped\$lambda\$0", p1 as RegexMatch)
        19 -> {
            val application = p1 as Application
            // The options and routing blocks are new instances of this class with ops 20 and 21,
            // cast to receiver function types, so their invoke receives the options or the routing
            // as its argument.
            application.install(WebSockets, KtorSetupFunction(20) as WebSockets.WebSocketOptions.() -> Unit)
            application.routing(KtorSetupFunction(21) as Routing.() -> Unit)
            // A second routing block from RouteSetup adds the routes held in WebRoutes.config.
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
            // One handler serves both the root and /index.html, so the two paths return the same
            // page.
            val h: suspend RoutingContext.() -> Unit = { IndexPageRoute(this) }
            routing.get("/", h)
            routing.get("/index.html", h)
            // Other paths under the root are served from the web resource folder, with index.html
            // as the default file.
            routing.staticResources("/", "web", "index.html")
            Unit
        }
        22 -> {
            val cfg = p1 as WebSocketChannelsConfig
            // Outgoing frames pass through a channel holding one entry; with SUSPEND, a sender
            // waits while a frame is still queued rather than dropping it.
            cfg.outgoing = cfg.bounded(1, ChannelOverflow.SUSPEND)
            Unit
        }
        23 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.http.HttpRequestLifecycleKt"), "HttpRequestLifecycle\$lambda\$0", p1 as RouteScopedPluginBuilder<*>)
        24 -> KtorLambdaBodies.call(Class.forName("io.ktor.http.HttpUrlEncodedKt"), "formUrlEncodeTo\$lambda\$0", (p1 as ValuePair).let { Pair(it.first, it.second) })
        25 -> KtorLambdaBodies.call(Class.forName("io.ktor.server.routing.IgnoreTrailingSlashKt"), "IgnoreTrailingSlash\$lambda\$0", p1 as PluginBuilder<*>)
        26 -> Unit
        // Ops 27 and 28 share this dash test; the else branch matches 't' in either case, so 'T'
        // gives true and 'x' gives false.
        27 -> (p1 as Char) == '-'
        28 -> (p1 as Char) == '-'
        else -> (p1 as Char).let { it == 'T' || it == 't' }
    }
}
