// Stand-in for Navigation's navigator API under R8 names, as ComposableNavigator (ComposeNavigator) uses it:
// Navigator.Name (NavigatorName), Navigator (NavigatorBase: a createDestination, b its state, d navigate, e popBackStack), the compose
// destination (NavDestination), NavBackStackEntry (NavBackStackEntry: f0 its max lifecycle, e updateState), NavOptions (NavigatorNavOptions), Lifecycle.State
// (se2, the real one), and NavigatorState with the controller's back queue behind it (NavigatorStateImpl,
// NavControllerOwner, NavControllerCore).
package unnamed

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.MutableStateFlow

typealias se2 = Lifecycle.State

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class NavigatorName(val value: String)

class NavigatorNavOptions

/** A back stack entry: [f0] caps its lifecycle, [e] moves its lifecycle to that cap. */
class NavBackStackEntry {
    @JvmField var f0: se2 = se2.INITIALIZED
    @JvmField var lifecycleState: se2 = se2.INITIALIZED

    fun e() {
        lifecycleState = f0
    }
}

/** A destination of the navigator that made it. */
open class NavDestination(@JvmField val navigator: NavigatorBase<*>)

/** The controller's back queue. */
class NavControllerCore {
    @JvmField val f: ArrayDeque<NavBackStackEntry> = ArrayDeque()
}

class NavControllerOwner {
    @JvmField val b = NavControllerCore()
}

/** NavigatorState: the back stack [e] and the entries in transition [c]; [h] is the controller it reports to. */
class NavigatorStateImpl(@JvmField val h: NavControllerOwner) {
    @JvmField val e = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
    @JvmField val c = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    /** push */
    fun f(entry: NavBackStackEntry) {
        e.value = e.value + entry
        h.b.f.addLast(entry)
    }

    /** pop: [popUpTo] and the entries above it leave the back stack. */
    fun e(popUpTo: NavBackStackEntry, saveState: Boolean) {
        val list = e.value
        val i = list.indexOf(popUpTo)
        if (i < 0) return
        e.value = list.subList(0, i)
        list.subList(i, list.size).forEach { h.b.f.remove(it) }
    }
}

abstract class NavigatorBase<D : NavDestination> {
    private var state: NavigatorStateImpl? = null

    fun onAttach(state: NavigatorStateImpl) {
        this.state = state
    }

    fun b(): NavigatorStateImpl =
        state ?: throw IllegalStateException("You cannot access the Navigator's state until the Navigator is attached")

    abstract fun a(): D

    open fun d(entries: List<NavBackStackEntry>, navOptions: NavigatorNavOptions?) {
        entries.forEach { b().f(it) }
    }

    open fun e(popUpTo: NavBackStackEntry, savedState: Boolean) {
        b().e(popUpTo, savedState)
    }
}
