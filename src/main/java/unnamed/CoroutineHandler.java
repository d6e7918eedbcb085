/*
 * Pointer input handler that picks one of two suspending gesture routines by the kind fixed at
 * construction. It casts the untyped slots first and second to whatever that routine needs.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CoroutineHandler implements PointerInputEventHandler {
    public final int kind;
    /**
     * Must hold a TextHolder for kind 0 and a SelectionState for any other kind. second likewise
     * holds a TextLayoutHolder or a TapAction, and a wrong type fails with ClassCastException in
     * invoke.
     */
    public Object first;
    public Object second;

    public CoroutineHandler(int i) {
        this.kind = i;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        // A suspending routine returns the COROUTINE_SUSPENDED marker, which is passed straight
        // back to the caller. Otherwise completion is reported as UnitResult.
        Object result;
        switch (this.kind) {
            case 0:
                result = CoroutineScopeKt.coroutineScope(new PointerGestureBlock(scope, (TextHolder) this.first, (TextLayoutHolder) this.second, null), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
            default:
                result = ApplicationModule.awaitPointerLoop(scope, new CoroutineTask((SelectionState) this.first, (TapAction) this.second, null, 3), continuation);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                break;
        }
        return UnitResult.INSTANCE;
    }
}
