/*
 * Releases through the gate and decrements a shared count under its lock; a failed gate release
 * leaves the count alone.
 */
package unnamed

import kotlinx.coroutines.launch

class CountedResource : Releasable {
    lateinit var gate: ReadyGate
    lateinit var state: CountedState

    override val isReady: Boolean
        get() = gate.isReady

    override fun release(): Boolean {
        if (!gate.release()) return false
        val state = this.state
        synchronized(state.lock) {
            // Launches the task when this release brings an open state's count to zero.
            if (--state.count == 0 && !state.closed) {
                state.job = state.scope.launch(block = CountedStateTask(state, null, 10))
            }
        }
        return true
    }
}
