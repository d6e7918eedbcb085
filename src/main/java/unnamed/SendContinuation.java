/*
 * Continuation for SendState.send. On resume it saves the result, sets the label's sign bit to
 * mark a resumption, and calls send again with itself so it continues from its saved label.
 */
package unnamed;

public final class SendContinuation extends Continuation2 {
    public int label;
    public CompletionState state;
    public String text;
    public Object result;
    public final SendState owner;

    public SendContinuation(SendState owner, Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}
