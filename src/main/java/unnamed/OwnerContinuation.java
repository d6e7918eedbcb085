/*
 * Continuation for the owner's z0. invokeSuspend stores the result, sets the sign bit of label
 * while keeping its other bits, and calls z0 again with zeros and this continuation.
 */
package unnamed;

public final class OwnerContinuation extends ContinuationImpl {
    public final NestedScrollPostFling owner;

    public OwnerContinuation(NestedScrollPostFling owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;
    public int label;
    public long savedLong;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.z0(0L, 0L, this);
    }
}
