/*
 * A composable body shared by two variants chosen in the constructor. Variant 0 emits the optional
 * header inside its own group and then the body. Any other variant wraps the same header and body
 * in a new variant-0 ContentSlot and passes it, as a remembered lambda, to SlotLayout.render. Both
 * variants skip their work when shouldExecute says so.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ContentSlot implements SuspendFunction2 {
    /**
     * Optional; a null header still opens and closes a group, but under a different key.
     */
    public SuspendFunction2 header;
    public ComposableBody body;
    public final int variant;

    public ContentSlot(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                {
                    // obj2 carries the change flags. When the low two bits are exactly 2, as for
                    // flags 2 or 6, the second argument to shouldExecute is false, and the else
                    // branch skips to the group end.
                    int intValue = ((Number) obj2).intValue();
                    Integer zero = 0;
                    UiComposerImpl composerImpl = (UiComposerImpl) obj;
                    if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        SuspendFunction2 suspendFunction2 = this.header;
                        if (suspendFunction2 == null) {
                            // Separate group keys for the null and non-null header keep the two
                            // shapes of this slot apart.
                            composerImpl.startGroup(-1102039173);
                        } else {
                            composerImpl.startGroup(795734342);
                            suspendFunction2.invoke(composerImpl, zero);
                        }
                        // Closes whichever group was opened above, so the body runs outside it.
                        composerImpl.endGroup(false);
                        // The header and the body are both given flags of zero.
                        this.body.invoke(composerImpl, zero);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    int intValue = ((Number) obj2).intValue();
                    UiComposerImpl composerImpl = (UiComposerImpl) obj;
                    if (composerImpl.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        LayoutStyle layoutStyle = SlotLayout.defaultStyle;
                        SuspendFunction2 suspendFunction2 = this.header;
                        ComposableBody composableBody = this.body;
                        // A new variant-0 instance captures the current header and body on each
                        // run, and rememberLambda receives it under a fixed key.
                        ContentSlot contentSlot = new ContentSlot(0);
                        contentSlot.header = suspendFunction2;
                        contentSlot.body = composableBody;
                        VarHandle.storeStoreFence();
                        SlotLayout.render(ComposeRuntime.rememberLambda(-459506658, contentSlot, composerImpl), composerImpl, 438);
                    } else {
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
