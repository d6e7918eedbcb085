/*
 * Composable body that forwards a bundle of captured values to invoker. invoke takes a composer
 * and an Integer of changed flags and asks composerImpl.O whether to run; if so it copies every
 * captured field except invoker into a fresh SuspendState, wraps it with ComposeRuntime.L and a
 * fixed key, and calls invoker with that, the same composer and 6. Otherwise it calls R on the
 * composer. Both paths return UnitHolder.a.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlinx.coroutines.CoroutineScope;

public final class ContentHostLambda implements BinaryFunction {
    public ContentLambda invoker;
    public TextOverflowValue owner;
    public Label label;
    public int count;
    public int index;
    public boolean flag;
    public ScreenState state;
    public EventSink eventSink;
    public ContentScope scope;
    public ModifierState modifier0;
    public ModifierState modifier1;
    public ModifierState modifier2;
    public ModifierState modifier3;
    public BufferSink bufferSink;
    public TextHolder holder;
    public boolean resumed;
    public Handle handle;
    public CoroutineScope coroutineScope;
    public UnaryFunction waiter;
    public Block block;
    public RenderContext context;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Each field is read into a local once, so the SuspendState below is filled from a single
        // read of each.
        ContentLambda contentLambda = this.invoker;
        TextOverflowValue owner = this.owner;
        Label label = this.label;
        int count = this.count;
        int index = this.index;
        boolean flag = this.flag;
        ScreenState state = this.state;
        EventSink eventSink = this.eventSink;
        ContentScope scope = this.scope;
        ModifierState modifier0 = this.modifier0;
        ModifierState modifier1 = this.modifier1;
        ModifierState modifier2 = this.modifier2;
        ModifierState modifier3 = this.modifier3;
        BufferSink bufferSink = this.bufferSink;
        TextHolder holder = this.holder;
        boolean resumed = this.resumed;
        Handle handle = this.handle;
        CoroutineScope coroutineScope = this.coroutineScope;
        UnaryFunction waiter = this.waiter;
        Block block = this.block;
        RenderContext context = this.context;
        ComposerBase composer = (ComposerBase) composerArg;
        // changedArg must be an Integer; O gets its low bit and whether its low two bits differ
        // from 2, so 2 gives (0, false) and 7 gives (1, true).
        int intValue = (Integer) changedArg;
        kh1 composerImpl = (kh1) composer;
        if (composerImpl.O(intValue & 1, (intValue & 3) != 2)) {
            SuspendState suspendState = new SuspendState();
            suspendState.owner = owner;
            suspendState.label = label;
            suspendState.count = count;
            suspendState.index = index;
            suspendState.flag = flag;
            suspendState.state = state;
            suspendState.eventSink = eventSink;
            suspendState.scope = scope;
            suspendState.modifier0 = modifier0;
            suspendState.modifier1 = modifier1;
            suspendState.modifier2 = modifier2;
            suspendState.modifier3 = modifier3;
            suspendState.bufferSink = bufferSink;
            suspendState.holder = holder;
            suspendState.resumed = resumed;
            suspendState.handle = handle;
            suspendState.coroutineScope = coroutineScope;
            suspendState.waiter = waiter;
            suspendState.block = block;
            suspendState.context = context;
            // Keeps the stores into suspendState from being reordered after the stores that hand
            // it to invoker.
            VarHandle.storeStoreFence();
            contentLambda.invoke(ComposeRuntime.L(-44346382, suspendState, composerImpl), composerImpl, 6);
        } else {
            composerImpl.R();
        }
        return UnitHolder.a;
    }
}
