// Stand-in for androidx.core's AccessibilityDelegateCompat.AccessibilityDelegateAdapter (AccessibilityDelegateBridge)
// and for a holder of a platform AccessibilityNodeProvider, switched by kind (NodeProviderHolder).
package unnamed

import android.view.View
import android.view.accessibility.AccessibilityNodeProvider

/** The platform delegate that a compat delegate hands to the view; [compat] is the delegate it belongs to. */
class AccessibilityDelegateBridge : View.AccessibilityDelegate() {
    @JvmField
    var compat: AccessibilityDelegateCompat? = null
}

class NodeProviderHolder(@JvmField val kind: Int) {
    @JvmField
    var provider: AccessibilityNodeProvider? = null
}
