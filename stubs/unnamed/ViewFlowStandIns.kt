// Stand-in for the Compose UI view pieces ViewFlowCollector uses: a view's state holder that a flow is collected
// into, the recomposer that drives a view's composition (its state flow), the predicate that waits for it to
// end, and the view tag that points a view at its composition context.
package unnamed

import android.view.View
import com.fentedor.plaincast.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A view's state that follows a flow. */
open class ViewStateHolder {
    @Volatile
    @JvmField
    var value: Any? = null
}

/** The recomposer's states, in order. */
enum class DriverState { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }

/** A recomposer driving a view's composition: its state. */
open class CompositionDriver {
    @JvmField
    val states = MutableStateFlow(DriverState.Idle)

    val stateFlow: StateFlow<DriverState>
        get() = states
}

/** Kind 2, id 5: the driver has shut down. */
class FlowPredicate(private val kind: Int, completion: Any?, private val id: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state == DriverState.ShutDown
}

object ViewCompositionContexts {
    /** The composition context the view's tag points at. */
    @JvmStatic
    fun find(view: View): Any? = view.getTag(R.id.androidx_compose_ui_view_composition_context)
}
