// Stand-in for Navigation Compose under the names the code uses: the controller (ScreenNavigator,
// NavBuilder, Navigator), NavGraphBuilder with NavDestinations.composable, BackStackEntry, NavOptions with its
// builder and navOptionsOf, and NavHosts.host, which composes the top entry's screen. The back stack
// is a state, so navigating recomposes the host.
package unnamed

import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlin.reflect.KClass

interface NavControllerContract

interface ScreenNavigator

interface NavBuilder

interface Navigator {
    /** navigate to the screen of [route], a route object's class. */
    fun navigateTo(route: KClass<*>)

    /** The destination an entry's destination stands for here. */
    fun resolve(destination: NavDestinationStandIn): NavDestinationStandIn? = destination

    fun state(): NavigatorStateStandIn = NavigatorStateStandIn

    companion object {
        @JvmStatic
        fun navigate(navigator: Navigator, route: Any) = (navigator as NavController).navigate(route, null)
    }
}

/** One screen on the back stack: its route value and an id unique in the controller. */
class BackStackEntry internal constructor(@JvmField val route: Any, @JvmField val id: Int, private val args: Any? = null) {
    /** The destination the entry shows. */
    val destination: NavDestinationStandIn? get() = NavDestinationStandIn(route)

    fun arguments(): Any? = args

    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = this@BackStackEntry.lifecycle
    }

    /** The entry's lifecycle (NavBackStackEntry is a LifecycleOwner). */
    @JvmField
    val lifecycle: LifecycleRegistry = LifecycleRegistry.createUnsafe(owner)

    override fun toString() = "BackStackEntry($route)"
}

/** A destination of the graph, named by its route. */
data class NavDestinationStandIn(val route: Any) {
    /** The arguments with the destination's defaults added: routes here take none. */
    fun withDefaults(arguments: Any?): Any? = arguments
}

/** A navigator's state: makes back stack entries. */
object NavigatorStateStandIn {
    private var nextId = -1

    fun createEntry(destination: NavDestinationStandIn, arguments: Any?): BackStackEntry =
        BackStackEntry(destination.route, nextId--, arguments)
}

/** NavOptionsBuilder: d = popUpTo id, e = inclusive, f = saveState, g = popUpTo route. */
open class NavOptionsBuilder {
    @JvmField var d: Int = -1
    @JvmField var e: Boolean = false
    @JvmField var f: Boolean = false
    @JvmField var g: Any? = null
}

class NavOptions internal constructor(@JvmField val popUpTo: Any?, @JvmField val inclusive: Boolean)

/** navOptions { … }: [block] fills a NavOptionsBuilder. */
fun navOptionsOf(block: Any?): NavOptions {
    val b = NavOptionsBuilder()
    ComposeCalls.invoke(block, b)
    return NavOptions(b.g, b.e)
}

class NavController : NavControllerContract, ScreenNavigator, NavBuilder, Navigator {
    private var nextId = 0

    /** The back stack, bottom first; a state, so the host that reads it recomposes when it changes. */
    val backStack = StateImpl(emptyList<BackStackEntry>())

    @Suppress("UNCHECKED_CAST")
    fun entries(): List<BackStackEntry> = backStack.value as List<BackStackEntry>

    /** The top entry's route. */
    fun currentRoute(): Any? = entries().lastOrNull()?.route

    fun navigate(route: Any, options: NavOptions?) {
        var list = entries()
        val popUpTo = options?.popUpTo
        if (popUpTo != null) {
            val i = list.indexOfLast { matches(it.route, popUpTo) }
            if (i >= 0) list = list.subList(0, if (options.inclusive) i else i + 1)
        }
        backStack.value = list + BackStackEntry(route, nextId++)
    }

    fun navigate(route: Any) = navigate(route, null)

    /** Goes to [route]'s screen: back to its entry where one is on the back stack, else a new entry on top. */
    override fun navigateTo(route: KClass<*>) {
        val list = entries()
        val i = list.indexOfLast { route.isInstance(it.route) }
        if (i >= 0) backStack.value = list.subList(0, i + 1) else navigate(route.objectInstance ?: route, null)
    }

    /** Pops the top entry; false when only the start screen is left. */
    fun popBackStack(): Boolean {
        val list = entries()
        if (list.size <= 1) return false
        backStack.value = list.subList(0, list.size - 1)
        return true
    }

    private fun matches(route: Any, target: Any): Boolean =
        route == target || (target is KClass<*> && target.isInstance(route)) || (target is Class<*> && target.isInstance(route))
}

/** The navigation graph: each route class bound to the composable lambda that shows it. */
class NavGraphBuilder internal constructor() {
    internal val destinations = LinkedHashMap<KClass<*>, Any>()
}

object NavDestinations {
    /** composable<T> { … }: binds [route]'s screen to [content], called with (scope, entry, composer, changed). */
    @JvmStatic
    fun composable(graph: NavGraphBuilder, route: KClass<*>, content: Any) {
        graph.destinations[route] = content
    }
}

object NavHosts {
    /** NavHost(controller, startDestination) { graph }: composes the top entry's screen. */
    @JvmStatic
    fun host(controller: NavController, startDestination: Any, builder: Any, composer: Any?, changed: Int) {
        val c = composer as kh1
        c.startRestartGroup(KEY)
        val graph = Emit.remember(c) { NavGraphBuilder().also { ComposeCalls.invoke(builder, it) } }
        if (controller.entries().isEmpty()) controller.navigate(startDestination, null)
        val back = Emit.remember(c) { BackHandlerEffect(c.host.context, controller) }
        back.isEnabled = controller.entries().size > 1
        val entry = controller.entries().last()
        val content = graph.destinations[entry.route::class]
        c.startMovableGroup(KEY + 1, entry.id)
        Emit.node(c, "Screen", null, { it.handlers.add(UiProp("route", entry.route)) }) {
            if (content != null) ComposeCalls.invoke(content, entry, entry, c, 0)
        }
        c.end(false)
        c.endRestartGroup()?.block = { nc: Any?, _: Any? -> host(controller, startDestination, builder, nc, changed or 1) }
    }

    private const val KEY = 0x4E4156

    /** The system back pops the back stack while there is more than the start screen on it. */
    private class BackHandlerEffect(private val context: Any?, private val controller: NavController) :
        OnBackPressedCallback(false), RememberObserver {
        override fun handleOnBackPressed() {
            controller.popBackStack()
        }

        override fun onRemembered() {
            (context as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(this)
        }

        override fun onForgotten() = remove()
    }
}
