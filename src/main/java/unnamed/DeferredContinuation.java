/*
 * Continuation for DataStoreScope.readData. On resume it records the result and calls readData
 * again with itself, so readData proceeds from the saved label.
 */
package unnamed;

import kotlinx.coroutines.CompletableDeferred;

public final class DeferredContinuation extends Continuation2 {
    public CompletableDeferred deferred;
    public Object result;
    public int label;
    public final DataStoreScope owner;

    public DeferredContinuation(DataStoreScope owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells readData that this call is a resumption rather than
        // a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.readData(null, this);
    }
}
