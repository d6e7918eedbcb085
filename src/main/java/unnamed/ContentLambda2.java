/*
 * Composable content lambda that passes the captured panel content, scope and index into
 * composition. When ComposerImpl.O accepts the changed bits, it emits a leading spacer, places a
 * lambda wrapping a ScrollToIndexContent bound to the scope and index, then emits the panel
 * content; otherwise it calls R.
 */
package unnamed;

import java.lang.invoke.VarHandle;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ContentLambda2 implements TriFunction {
    public PanelContent content;
    public CoroutineScope scope;
    public int index;

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        PanelContent content = this.content;
        CoroutineScope scope = this.scope;
        int index = this.index;
        Composer composer = (Composer) obj2;
        int changed = ((Integer) obj3).intValue();
        // Only bits 0 and 4 count: changed 16 gives 16 & 17 == 16, so shouldRender is false, while
        // changed 17 or 0 gives true.
        boolean shouldRender = (changed & 17) != 16;
        int i = changed & 1;
        ComposerImpl compose = (ComposerImpl) composer;
        if (compose.O(i, shouldRender)) {
            SpacerComposable.leading(compose, 0);
            ScrollToIndexContent action = new ScrollToIndexContent(1);
            action.scope = scope;
            action.index = index;
            // Orders the writes of scope and index before the later stores that hand action to the
            // lambda.
            VarHandle.storeStoreFence();
            Slots.place(ComposeRuntime.lambda(-1658997992, action, compose), compose, 6);
            SpacerComposable.content(content, compose, 0, 0);
        } else {
            compose.R();
        }
        return Unit.INSTANCE;
    }
}
