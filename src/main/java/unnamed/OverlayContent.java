/*
 * Composable render body for an overlay. It remembers a state slot holding null and, while either
 * the active or shown state is true, launches an OverlayEffect keyed on this instance. It always
 * registers a ScopeCallback on the current scope that refers back to this instance.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class OverlayContent {
    public ContentHost host;
    public BooleanState shown;
    public long offset;
    public BooleanState active;

    public final void render(Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.Y(-318043801);
        // dirty gets bit value 4 when h(this) is true and 2 otherwise; for example changed 0 with
        // h false gives dirty 2, so (dirty & 3) != 2 is false.
        int dirty = changed | (composerImpl.h(this) ? 4 : 2);
        if (composerImpl.O(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = composerImpl.L();
            ComposerValue empty = ComposerDefaults.empty;
            // When L returns the empty sentinel, a new state holding null is created and stored
            // through h0; later passes reuse it.
            if (remembered == empty) {
                remembered = StateFactory.create(null);
                composerImpl.h0(remembered);
            }
            MutableValue value = (MutableValue) remembered;
            if (!(Boolean) active.getValue() && !(Boolean) shown.getValue()) {
                composerImpl.X(-143455237);
                composerImpl.p(false);
            } else {
                composerImpl.X(-144841960);
                boolean changedThis = composerImpl.h(this);
                Object effect = composerImpl.L();
                // The effect is rebuilt whenever h(this) is true or nothing was stored yet, so it
                // captures the current instance.
                if (changedThis || effect == empty) {
                    effect = new OverlayEffect(value, this, null);
                    composerImpl.h0(effect);
                }
                EffectLauncher.launch(composerImpl, (SuspendFunction2) effect, this);
                composerImpl.p(false);
            }
        } else {
            composerImpl.R();
        }
        RecomposeScopeBase scope = composerImpl.s();
        if (scope != null) {
            // Re-runs this content when the scope is invalidated
            ScopeCallback callback = new ScopeCallback(16);
            callback.owner = this;
            VarHandle.storeStoreFence();
            scope.handler = callback;
        }
    }
}
