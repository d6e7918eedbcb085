/*
 * Coroutine continuation for ParallelActivator.stopSession. On resume it stores the result, sets
 * the sign bit of label, and calls stopSession again with itself as the continuation.
 */
package unnamed;

public final class ResultContinuation extends Continuation2 {

    public Object result;

    public int label;

    public final ParallelActivator owner;

    public ResultContinuation(ParallelActivator owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.stopSession(this);
    }
}
