/*
 * Acts as a stop-or-toggle action chosen by kind. Kind 0 stops NSD service discovery, but only
 * when enabled is true. Other kinds launch either a service stop or a starter start in scope,
 * depending on enabled. listener and manager hold objects of different types for each kind.
 */
package unnamed

import android.net.nsd.NsdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NsdStopDiscoveryAction(val kind: Int) : NoArgProducer {

    lateinit var listener: Any
    lateinit var manager: Any
    var enabled: Boolean = false
    lateinit var scope: CoroutineScope

    override fun invoke(): Any? {
        if (kind == 0) {
            val discoveryListener = listener as DiscoveryListener
            val nsdManager = manager as NsdManager
            if (enabled) {
                // A failure from stopServiceDiscovery is caught and logged instead of propagating,
                // so invoke still returns Unit.
                runCatching { nsdManager.stopServiceDiscovery(discoveryListener) }.exceptionOrNull()?.let {
                    LogUtils.logError(
                        "AdbMdnsDiscovery stop discovery failed: ",
                        it.message,
                        "PlainCast"
                    )
                }
            }
        } else {
            val starter = listener as ServiceStarter
            val service = manager as ToggleableService
            if (enabled) {
                scope.launch { service.stop() }
            } else {
                scope.launch { starter.start() }
            }
        }
        return Unit
    }
}
