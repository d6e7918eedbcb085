/*
 * Turns NsdManager's discovery callbacks into a coroutine channel: found services flow into
 * channel, a failed start closes it with the error code, and other callbacks are ignored.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlinx.coroutines.channels.SendChannel

/** Sends each service found to [channel]; a discovery that cannot start closes it with the error. */
class DiscoveryListener : NsdManager.DiscoveryListener {
    lateinit var channel: SendChannel<NsdServiceInfo>

    override fun onServiceFound(serviceInfo: NsdServiceInfo) {
        // trySend never suspends this callback thread; a service the channel cannot take is
        // dropped.
        channel.trySend(serviceInfo)
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        channel.close(IllegalStateException("AdbMdnsDiscovery start discovery failed: $errorCode"))
    }

    override fun onDiscoveryStarted(serviceType: String) {}

    override fun onDiscoveryStopped(serviceType: String) {}

    override fun onServiceLost(serviceInfo: NsdServiceInfo) {}

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
}
