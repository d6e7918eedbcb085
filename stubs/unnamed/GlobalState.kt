// Stand-in for Compose runtime's snapshot global write observers (the lock and the observer list in androidx.compose.runtime.snapshots).
package unnamed

object GlobalState {
    @JvmField
    val lock = Any()

    @JvmField
    val listeners = mutableListOf<(Any?) -> Unit>()
}
