/*
 * Deferred action that forwards its captured callback, settings, position and layout direction to
 * the dialog's configure method and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredCall implements NoArgProducer {
    public LayoutDirectionValue mode;
    public PopupDialogWrapper dialog;
    public Supplier0 callback;
    public PopupSettings settings;
    public long position;

    @Override
    public final Object invoke() {
        dialog.configure(callback, settings, position, mode);
        return Unit.INSTANCE;
    }
}
