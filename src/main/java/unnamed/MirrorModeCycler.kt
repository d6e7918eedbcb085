/*
 * Zero-argument callback that launches work in coroutineScope. Id 0 advances the MirrorMode in
 * holder to the next entry and launches a task with it; other ids launch a StateLaunchBlock over
 * the holder.
 */
package unnamed

import com.fentedor.plain.enums.MirrorMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class MirrorModeCycler(val switchingId: Int) : () -> Any? {
    /**
     * Both holder and coroutineScope must be set before invoke; the !! checks throw otherwise.
     */
    var holder: MutableStateHolder? = null
    var coroutineScope: CoroutineScope? = null

    override fun invoke(): Any? {
        val state = holder!!
        val scope = coroutineScope!!

        when (switchingId) {
            0 -> {
                // Picks the mode after the current one, wrapping around at the end
                val entries = MirrorMode.entries
                // For instance, with three entries and current ordinal 2, (2 + 1) % 3 gives 0.
                val index = ((state.value as MirrorMode).ordinal + 1) % MirrorMode.entries.size
                val mode = entries[index]
                scope.launch(block = TaskContinuation(12, mode) as suspend CoroutineScope.() -> Unit)
            }
            else -> {
                scope.launch(block = StateLaunchBlock(state, null, 2))
            }
        }
        return Unit
    }
}
