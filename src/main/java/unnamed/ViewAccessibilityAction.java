/*
 * Single-argument callback whose action depends on kind. Kind 0 forwards an AccessibilityEvent
 * from target's view z to that view's parent through requestSendAccessibilityEvent and returns the
 * boolean result. Any other kind passes a ScrollObservationScope to target.v and returns Unit.
 */
package unnamed;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import kotlin.Unit;

public final class ViewAccessibilityAction implements UnaryFunction {

    public ComposeAccessibilityDelegate target;

    public final int kind;

    public ViewAccessibilityAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                AccessibilityEvent event = (AccessibilityEvent) arg;
                View view = this.target.z;
                // A view with no parent makes getParent() return null, and this line then throws
                // NullPointerException.
                return view.getParent().requestSendAccessibilityEvent(view, event);
            }
            default:
                this.target.v((ScrollObservationScope) arg);
                return Unit.INSTANCE;
        }
    }
}
