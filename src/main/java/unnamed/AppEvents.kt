package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/** The app's event bus; the other bus names send through it. */
object AppEvents {
    /**
     * The first commit's bus, EventBusState.eventFlow. No replay or buffer: an event sent while nothing collects is
     * lost, and emit waits for the collectors.
     */
    val flow: MutableSharedFlow<Any?> get() = EventBusState.eventFlow

    private val scope = CoroutineScope(SupervisorJob())

    /** Emits without suspending the caller; the emit starts in the caller's thread, so one thread's events keep their order. */
    @JvmStatic
    fun send(event: Any?) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) { flow.emit(event) }
    }
}
