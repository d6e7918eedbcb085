/*
 * Links a cancellable coroutine continuation to a cancel callback: on cancellation it resumes that
 * continuation with the given error, and reset drops both references.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ContinuationHolder extends CancelHandler {
    public CancellableContinuationImpl continuation;
    public UnaryFunction owner;

    @Override // unnamed.CancelHandler
    public void reset() {
        this.owner = null;
        this.continuation = null;
    }

    @Override // unnamed.CancelHandler
    public void onCancelled(Throwable e) {
        Continuation cont = this.continuation;
        // Once reset has cleared the continuation, cancellation does nothing.
        if (cont != null) {
            cont.resumeWith(kotlin.ResultKt.createFailure(e));
        }
    }
}
