package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
  public Object result;
  public int label;
  public final AnimatedFloatState owner;

  public SuspendContinuation2(AnimatedFloatState animatedFloatState, BaseContinuation continuation) {
    super(continuation);
    this.owner = animatedFloatState;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit on label tells animateApproach that this is a resumption, not a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.owner.animateApproach(null, 0.0f, 0.0f, null, this);
  }
}
