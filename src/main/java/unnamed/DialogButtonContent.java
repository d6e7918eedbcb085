/*
 * Both branches of invoke follow the same pattern. They read the composer and change flags from
 * the two arguments and either compose or call R. When composing, they reuse the callback from
 * composerImpl.L() unless composerImpl.f(onClick) returns true or L() yields the EmptyComposable.a
 * marker. In those cases they build a new callback, fill its fields and pass it to h0. The onClick
 * and state fields must be set before invoke runs.
 */
package unnamed;

import com.fentedor.plain.enums.ButtonSize;
import com.fentedor.plaincast.R;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

/**
 * mode 0 passes state's Boolean and a callback to SwitchControl.render. Any other mode draws a medium OK button.
 */
public final class DialogButtonContent implements SuspendFunction2 {

    public UnaryFunction onClick;

    public MutableStateHolder state;

    public final int mode;

    public DialogButtonContent(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object arg, Object arg2) {
        Object empty = EmptyComposable.a;
        switch (mode) {
            case 0: {
                Composer composer = (Composer) arg;
                int changed = (Integer) arg2;
                // Only the low two bits of changed matter here: 2 in those bits makes
                // shouldCompose false, so changed=2 gives false and changed=3 or 0 gives true; bit
                // 0 is passed to O separately.
                boolean shouldCompose = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.O(1 & changed, shouldCompose)) {
                    // Unboxing assumes state holds a non-null Boolean; a null value throws
                    // NullPointerException.
                    boolean openEnabled = (Boolean) state.getValue();
                    boolean invalid = composerImpl.f(this.onClick);
                    Object callback = composerImpl.L();
                    if (invalid || callback == empty) {
                        SwitchChange toggle = new SwitchChange(16);
                        callback = toggle;
                        toggle.f = this.onClick;
                        // The fence keeps the write to toggle.f ordered before the callback is
                        // stored through h0.
                        VarHandle.storeStoreFence();
                        composerImpl.h0(callback);
                    }
                    SwitchControl.render(openEnabled, false, (UnaryFunction) callback, composerImpl, 0);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) arg;
                int changed = (Integer) arg2;
                boolean shouldCompose = (changed & 3) != 2;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (composerImpl.O(1 & changed, shouldCompose)) {
                    // The label is the R.string.ok resource, looked up through IntUtils.l with
                    // AppContext.app.
                    String label = IntUtils.l(AppContext.app, R.string.ok);
                    ButtonSize size = ButtonSize.MEDIUM;
                    boolean invalid = composerImpl.f(this.onClick);
                    Object callback = composerImpl.L();
                    // The click callback captures both onClick and state, but only onClick is
                    // passed to f, so a different state object alone does not rebuild it.
                    if (invalid || callback == empty) {
                        DialogOkClick click = new DialogOkClick(1);
                        callback = click;
                        click.f = this.onClick;
                        click.i = state;
                        // Orders the writes to click.f and click.i before the callback is stored
                        // through h0.
                        VarHandle.storeStoreFence();
                        composerImpl.h0(callback);
                    }
                    AppUiHelpers.AppButton(
                            label, (NoArgProducer) callback, null, null, size, false, false, composerImpl, 196608, 220);
                } else {
                    composerImpl.R();
                }
                return Unit.INSTANCE;
            }
        }
    }

}
