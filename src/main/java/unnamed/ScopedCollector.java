/*
 * Draggable state that runs each perform task inside a new coroutine scope built around
 * CameraSessionCoroutine. It returns the suspension marker while suspended and Unit once done.
 * DropdownPopupContent wires it to a producer that holds the latest drag callback.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScopeKt;

public final class ScopedCollector implements DraggableState {
    public StateProducer producer;
    public DragScopeSlot slot;
    public ResultSink sink;

    @Override
    public final Object perform(CoroutineTask2 task, SuspendContinuation continuation) {
        ExecutionMode mode = ExecutionMode.Default;
        Object coroutineScope = CoroutineScopeKt.coroutineScope(new CameraSessionCoroutine(this, task, null), continuation);
        if (coroutineScope == SuspendMarker.COROUTINE_SUSPENDED) {
            return coroutineScope;
        }
        return UnitResult.VALUE;
    }
}
