/*
 * Navigator registered under the name "composable" that builds NavDestination objects for itself.
 * pendingPop records whether the latest operation was a pop (e sets it true) or a push (d sets it
 * false), and resume marks an entry STARTED only if it is found in the back stack.
 */
package unnamed

@NavigatorName("composable")
public class ComposableNavigator : NavigatorBase<NavDestination>() {
    val pendingPop = SnapshotStateKt.A(false)

    override fun a() = NavDestination(this)

    override fun d(entries: List<NavBackStackEntry>, navOptions: NavigatorNavOptions?) {
        entries.forEach { entry ->
            val state = b()
            val st = state.e
            val transitionsInProgress = state.c
            // An entry is skipped only if it is found, by identity, in both transitionsInProgress
            // and st; otherwise the current last entry of st and then the entry itself are
            // appended before state.f runs.
            var isInProgress = transitionsInProgress.value.any { it === entry }
            isInProgress = isInProgress && st.value.any { it === entry }
            if (!isInProgress) {
                st.value.lastOrNull()?.let { transitionsInProgress.value = transitionsInProgress.value.plus(it) }
                transitionsInProgress.value = transitionsInProgress.value.plus(entry)
                state.f(entry)
            }
        }
        this.pendingPop.value = false
    }

    override fun e(popUpTo: NavBackStackEntry, savedState: Boolean) {
        b().e(popUpTo, savedState)
        this.pendingPop.value = true
    }

    public  fun resume(entry: NavBackStackEntry) {
        val state = b()
        state.c.value = state.c.value.plus(entry)
        if (state.h.b.f.contains(entry)) {
            entry.f0 = se2.STARTED
            entry.e()
        } else {
            error("Cannot transition entry that is not in the back stack")
        }
    }
}
