/*
 * Wrapper around window insets that delegates to a WindowInsetsImpl chosen by runtime type and SDK
 * level. toWindowInsetsCompat wraps platform insets and, for a view attached to a window, passes
 * root-view data into the new impl. The copy constructor clones an existing wrapper's impl through
 * the copy constructor for its type, and toWindowInsets unwraps back to the platform object.
 * Equality and hashing depend only on impl.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

import java.lang.invoke.VarHandle;
import java.util.Objects;

public final class WindowInsetsCompat {

    public static final WindowInsetsCompat CONSUMED = WindowInsetsImplPre35.r;

    /**
     * null after the no-arg constructor until a factory assigns it; equals and hashCode both
     * handle null.
     */
    public WindowInsetsImpl impl;

    /**
     * A null argument gives a new plain WindowInsetsImpl and no source to notify.
     */
    public WindowInsetsCompat(WindowInsetsCompat insets) {
        if (insets != null) {
            WindowInsetsImpl insetsImpl = insets.impl;
            // The first matching type wins, checking WindowInsetsImpl35 before WindowInsetsImpl20, so reordering changes which
            // copy constructor runs. WindowInsetsImpl35 is matched only on SDK 35 and above; below that it falls
            // to the later checks.
            if (Build.VERSION.SDK_INT >= 35 && (insetsImpl instanceof WindowInsetsImpl35)) {
                this.impl = new WindowInsetsImpl35(this, (WindowInsetsImpl35) insetsImpl);
            } else if (insetsImpl instanceof WindowInsetsImplPre35) {
                this.impl = new WindowInsetsImplPre35(this, (WindowInsetsImplPre35) insetsImpl);
            } else if (insetsImpl instanceof bb5) {
                this.impl = new bb5(this, (bb5) insetsImpl);
            } else if (insetsImpl instanceof ab5) {
                this.impl = new ab5(this, (ab5) insetsImpl);
            } else if (insetsImpl instanceof WindowInsetsImpl29) {
                this.impl = new WindowInsetsImpl29(this, (WindowInsetsImpl29) insetsImpl);
            } else if (insetsImpl instanceof WindowInsetsImpl28) {
                this.impl = new WindowInsetsImpl28(this, (WindowInsetsImpl28) insetsImpl);
            } else if (insetsImpl instanceof WindowInsetsImpl21) {
                this.impl = new WindowInsetsImpl21(this, (WindowInsetsImpl21) insetsImpl);
            } else if (insetsImpl instanceof WindowInsetsImpl20) {
                this.impl = new WindowInsetsImpl20(this, (WindowInsetsImpl20) insetsImpl);
            } else {
                this.impl = new WindowInsetsImpl(this);
            }
            // After copying, the source impl's e is called with the new wrapper.
            insetsImpl.e(this);
        } else {
            this.impl = new WindowInsetsImpl(this);
        }
    }

    public WindowInsetsCompat() {
    }

    public static Insets subtractInsets(Insets a, int leftOffset, int topOffset, int rightOffset, int bottomOffset) {
        // Each side is reduced by its offset but never below 0, and a negative offset increases a
        // side. Example: (10,20,0,5) minus (4,30,1,0) gives (6,0,0,5). When no side changes, the
        // same Insets object is returned.
        int left = Math.max(0, a.left - leftOffset);
        int top = Math.max(0, a.top - topOffset);
        int right = Math.max(0, a.right - rightOffset);
        int bottom = Math.max(0, a.bottom - bottomOffset);
        return (left == a.left && top == a.top && right == a.right && bottom == a.bottom)
                ? a
                : Insets.of(left, top, right, bottom);
    }

    public static WindowInsetsCompat toWindowInsetsCompat(View view, WindowInsets insets) {
        // getClass() makes a null insets throw before anything is built.
        insets.getClass();
        WindowInsetsCompat result = new WindowInsetsCompat();
        WindowInsetsImpl temp;
        // SDK 35 and above wrap the insets in WindowInsetsImpl35, older levels in WindowInsetsImplPre35.
        if (Build.VERSION.SDK_INT >= 35) {
            temp = new WindowInsetsImpl35(result, insets);
            result.impl = temp;
        } else {
            temp = new WindowInsetsImplPre35(result, insets);
            result.impl = temp;
        }
        // Orders the write to result.impl before the wrapper is used further.
        VarHandle.storeStoreFence();
        // A null view, or one not attached to a window, leaves the impl holding only the platform
        // insets.
        if (view != null && view.isAttachedToWindow()) {
            int ignored = ViewCompatConstants.a;
            temp.y(RootWindowInsets.a(view));
            View rootView = view.getRootView();
            temp.d(rootView);
            temp.p(rootView);
            temp.q();
            temp.z(view.getWindowSystemUiVisibility());
        }
        return result;
    }

    public WindowInsets toWindowInsets() {
        WindowInsetsImpl i = this.impl;
        // Platform insets exist only for a WindowInsetsImpl20 impl. Anything else, including a null impl, gives
        // null.
        if (i instanceof WindowInsetsImpl20) {
            return ((WindowInsetsImpl20) i).c;
        } else {
            return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WindowInsetsCompat)) {
            return false;
        }
        WindowInsetsCompat that = (WindowInsetsCompat) o;
        // Two wrappers are equal when both impls are null or the impls are equal by impl.equals.
        return Objects.equals(this.impl, that.impl);
    }

    @Override
    public int hashCode() {
        WindowInsetsImpl windowInsetsImpl = this.impl;
        if (windowInsetsImpl == null) {
            // A null impl hashes to 0, matching equals for wrappers whose impls are both null.
            return 0;
        }
        return windowInsetsImpl.hashCode();
    }
}
