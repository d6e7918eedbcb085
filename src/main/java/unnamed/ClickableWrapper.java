/*
 * An input modifier that only hands its suspend handler to InputModifierBase.
 */
package unnamed;

public final class ClickableWrapper extends InputModifierBase {
    public ClickableWrapper(SuspendFunction2 suspendFunction2) {
        super(suspendFunction2);
    }
}
