/*
 * Turns NsdManager's resolve callbacks into one resumption of a waiting coroutine, with the
 * service or null.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/** Resumes with the resolved service, or null when resolving fails. */
class ServiceResolveListener : NsdManager.ResolveListener {
    /**
     * Must be set before resolving starts, or either callback throws.
     */
    lateinit var continuation: CancellableContinuation<NsdServiceInfo?>

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        // Only an active continuation is resumed, since resuming one twice throws.
        if (continuation.isActive) continuation.resume(serviceInfo)
    }

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        if (continuation.isActive) continuation.resume(null)
    }
}
