package unnamed;

import kotlin.Unit;

public final class DeferredCall implements NoArgProducer {
    public LayoutMode mode;
    public PopupDialogWrapper dialog;
    public NoArgProducer callback;
    public WindowSettings settings;
    public long position;

    @Override
    public final Object invoke() {
        // Reads the fields only at call time, so later assignments take effect.
        dialog.update(callback, settings, position, mode);
        return Unit.INSTANCE;
    }
}
