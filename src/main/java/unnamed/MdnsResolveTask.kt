/*
 * Runs DNS-SD discovery through NsdManager as a cold flow of found services, which
 * NsdResolveCollector then resolves and filters down to the allowed hosts. Nothing is discovered
 * until the outer flow is collected. first() cancels collection after one result, and that
 * cancellation closes the callback flow and runs its stop action.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

/**
 * Discovers services of type [probe] and gives the first one that resolves to one of this device's
 * [addresses] (loopback too when [includeLoopbackInterfaces]) and answers on TCP.
 */
class MdnsResolveTask(
    val discovery: AdbMdnsDiscovery,
    val nsdManager: NsdManager,
    val probe: String,
    val addresses: Set<Any>,
    val includeLoopbackInterfaces: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> AdbEndpoint? {
    override suspend fun invoke(scope: CoroutineScope): AdbEndpoint? {
        // Addresses are compared as text, and copying them into a new HashSet lets the loopback
        // hosts be added without changing the caller's set.
        val hosts = addresses.mapTo(HashSet()) { it.toString() }
        if (includeLoopbackInterfaces) {
            hosts += "127.0.0.1"
            hosts += "::1"
        }
        val found = callbackFlow<NsdServiceInfo> {
            val listener = DiscoveryListener()
            listener.channel = this
            val stop = NsdStopDiscoveryAction(0)
            stop.listener = listener
            stop.manager = nsdManager
            nsdManager.discoverServices(probe, NsdManager.PROTOCOL_DNS_SD, listener)
            stop.enabled = true
            // Suspends the producer until the flow is cancelled or closed, then runs the stop
            // action built above.
            awaitClose { stop.invoke() }
        }
        return flow {
            val collector = NsdResolveCollector()
            collector.downstream = this
            collector.nsdManager = nsdManager
            collector.allowedHosts = hosts
            collector.verifyTcpReachable = true
            found.collect(collector)
        }.first()
    }
}
