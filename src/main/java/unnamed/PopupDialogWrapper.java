/*
 * Dialog that hosts popup content. configure stores the dismiss callback, settings and offset,
 * then sets the window's secure flag from the policy, the content view's layout direction, a
 * full-size layout and the soft input mode. cancel is overridden to do nothing. Dismissal instead
 * goes through onDismiss whenever the base touch handling reports a handled event.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class PopupDialogWrapper extends BaseDialog {
    public Supplier0 onDismiss;
    public PopupSettings settings;
    public long offset;
    public View composeView;
    public PopupContentView contentView;

    @Override
    public final void cancel() {
    }

    public final void configure(Supplier0 onDismiss, PopupSettings settings, long offset, LayoutDirectionValue layoutDirectionValue) {
        this.onDismiss = onDismiss;
        this.settings = settings;
        this.offset = offset;
        SecurePolicy policy = settings.securePolicy;
        ViewGroup.LayoutParams layoutParams = this.composeView.getRootView().getLayoutParams();
        WindowManager.LayoutParams windowParams;
        if (layoutParams instanceof WindowManager.LayoutParams) {
            windowParams = (WindowManager.LayoutParams) layoutParams;
        } else {
            windowParams = null;
        }
        int layoutDirection = 1;
        // The first policy keeps the secure flag of the parent window.
        boolean secure = windowParams != null && (windowParams.flags & 0x2000) != 0;
        // Ordinal 0 keeps the parent window's flag, 1 forces it on and 2 forces it off. Any other
        // ordinal fails and returns before the window is touched.
        int ordinal = policy.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Errors.noWhenBranch();
                    return;
                }
                secure = false;
            } else {
                secure = true;
            }
        }
        Window window = getWindow();
        // setFlags changes only the bits in mask 8192 (0x2000), the same bit read above. -8193 has
        // that bit clear, so passing it turns the flag off.
        window.setFlags(secure ? 8192 : -8193, 8192);
        View popupContentView = this.contentView;
        // Direction ordinal 0 maps to view value 0 and ordinal 1 to value 1. An unknown ordinal
        // returns after the secure flag has already been applied.
        int directionOrdinal = layoutDirectionValue.ordinal();
        if (directionOrdinal != 0) {
            if (directionOrdinal != 1) {
                Errors.noWhenBranch();
                return;
            }
        } else {
            layoutDirection = 0;
        }
        popupContentView.setLayoutDirection(layoutDirection);
        Window window3 = getWindow();
        if (window3 != null) {
            window3.setLayout(-1, -1);
        }
        Window window4 = getWindow();
        if (window4 != null) {
            window4.setSoftInputMode(48);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        // onDismiss runs only when the base handler returned true; the result is passed on
        // unchanged.
        if (onTouchEvent) {
            this.onDismiss.invoke();
        }
        return onTouchEvent;
    }

    public PopupDialogWrapper(ContextThemeWrapper contextThemeWrapper, int i) {
        super(contextThemeWrapper, i);
    }
}
