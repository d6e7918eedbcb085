/*
 * Wraps a platform View.AccessibilityDelegate so that accessibility callbacks pass through it, and
 * adds support for clicking a ClickableSpan in a view's text by its id. The constructor links a
 * bridge back to this object. Event and node-info calls go straight to the stored delegate.
 * performAccessibilityAction asks the delegate first and falls back to the span lookup only when
 * the delegate declines. getAccessibilityNodeProvider wraps any provider the delegate returns in a
 * holder.
 */
package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat;

import com.fentedor.plaincast.R;

import java.lang.invoke.VarHandle;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class AccessibilityDelegateCompat {
    /**
     * One shared platform delegate with default behavior; every instance built by the no-argument
     * constructor forwards to it.
     */
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate mOriginalDelegate;
    public final AccessibilityDelegateBridge mBridge;

    public AccessibilityDelegateCompat() {
        this.mOriginalDelegate = DEFAULT_DELEGATE;
        AccessibilityDelegateBridge accessibilityDelegateBridge = new AccessibilityDelegateBridge();
        accessibilityDelegateBridge.compat = this;
        // The fence orders the write of the bridge's back-reference before the publication of
        // mBridge, so any thread that sees mBridge also sees bridge.compat set.
        VarHandle.storeStoreFence();
        this.mBridge = accessibilityDelegateBridge;
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        mOriginalDelegate.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        // The compat wrapper is unwrapped because the platform delegate only accepts the raw
        // AccessibilityNodeInfo.
        mOriginalDelegate.onInitializeAccessibilityNodeInfo(host, info.unwrap());
    }

    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        // Custom actions live in a view tag, and a view with no such tag is treated as having
        // none.
        List<AccessibilityActionCompat> list = (List) host.getTag(R.id.tag_accessibility_actions);
        if (list == null) {
            list = Collections.EMPTY_LIST;
        }
        // Scans the registered custom actions; the result is not used.
        for (int i = 0; i < list.size()
                && list.get(i).getId() != action; i++) {
        }
        // The delegate gets the first chance. The span path runs only when the delegate returned
        // false, the action is the clickable-span action and arguments were supplied.
        boolean performAccessibilityAction = mOriginalDelegate.performAccessibilityAction(host, action, args);
        if (performAccessibilityAction || action != R.id.accessibility_action_clickable_span || args == null) {
            return performAccessibilityAction;
        }
        // A missing id key reads as -1, so the span lookup below normally finds nothing and the
        // method returns false.
        int i1 = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
        SparseArray sparseArray =
                (SparseArray) host.getTag(R.id.tag_accessibility_clickable_spans);
        if (sparseArray == null) {
            return false;
        }
        // Spans are held through weak references, so an unknown id, a missing tag or a collected
        // span each make the method return false.
        WeakReference weakReference = (WeakReference) sparseArray.get(i1);
        if (weakReference == null) {
            return false;
        }
        ClickableSpan clickableSpan = (ClickableSpan) weakReference.get();
        if (clickableSpan == null) {
            return false;
        }
        // The span is clicked only if it is still one of the ClickableSpans in the node's current
        // text. If the text has been replaced, or is not Spanned so the array stays null, no span
        // is triggered and the result is false.
        AccessibilityNodeInfo accessibilityNodeInfo = host.createAccessibilityNodeInfo();
        CharSequence charSequence = accessibilityNodeInfo.getText();
        ClickableSpan[] clickableSpanArr;
        if (charSequence instanceof Spanned) {
            clickableSpanArr = ((Spanned) charSequence).getSpans(0, charSequence.length(), ClickableSpan.class);
        } else {
            clickableSpanArr = null;
        }
        for (int i = 0; clickableSpanArr != null && i < clickableSpanArr.length; i++) {
            if (clickableSpan.equals(clickableSpanArr[i])) {
                clickableSpan.onClick(host);
                return true;
            }
        }
        return false;
    }

    public NodeProviderHolder getAccessibilityNodeProvider(View host) {
        AccessibilityNodeProvider provider = mOriginalDelegate.getAccessibilityNodeProvider(host);
        if (provider != null) {
            // The holder is tagged with kind 2 and carries the provider; the fence makes the
            // provider field visible before the holder is returned. The method returns null when
            // the delegate has no provider.
            NodeProviderHolder holder = new NodeProviderHolder(2);
            holder.provider = provider;
            VarHandle.storeStoreFence();
            return holder;
        }
        return null;
    }
}
