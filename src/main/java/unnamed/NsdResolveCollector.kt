/*
 * Resolves each discovered NSD service and forwards accepted endpoints downstream. emit suspends
 * in resolveService, then accept drops the service if it has no host address, if the host is not
 * in allowedHosts, or, when verifyTcpReachable is set, if a TCP connect fails; each rejection is
 * logged. downstream, nsdManager and allowedHosts must be set before the first emit.
 */
package unnamed

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import android.util.Log
import java.net.InetSocketAddress
import java.net.Socket
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class NsdResolveCollector : FlowCollector<NsdServiceInfo> {
    lateinit var downstream: FlowCollector<ResolvedEndpoint>
    lateinit var nsdManager: NsdManager
    lateinit var allowedHosts: Set<String>

    @JvmField
    var verifyTcpReachable: Boolean = false

    override suspend fun emit(value: NsdServiceInfo) {
        val resolved = resolveService(value)
        val endpoint = accept(resolved) ?: return
        downstream.emit(endpoint)
    }

    private suspend fun resolveService(nsdServiceInfo: NsdServiceInfo): NsdServiceInfo? =
        suspendCancellableCoroutine { continuation ->
            runCatching {
                // The listener receives the continuation; this method resumes it itself only when
                // starting the resolve throws.
                val listener = ServiceResolveListener()
                listener.continuation = continuation
                @Suppress("DEPRECATION")
                nsdManager.resolveService(nsdServiceInfo, listener)
            }.onFailure {
                // The isActive check avoids resuming a continuation that is no longer active;
                // resuming with null lets emit return instead of hanging.
                if (continuation.isActive) continuation.resume(null)
            }
        }

    private fun accept(nsdServiceInfo: NsdServiceInfo?): ResolvedEndpoint? {
        if (nsdServiceInfo == null) return null
        val host = nsdServiceInfo.host?.hostAddress ?: return null
        // Matching uses the exact hostAddress string, so a different textual form of an allowed
        // address is rejected.
        if (host !in allowedHosts) {
            val message = "AdbMdnsDiscovery ignore foreign endpoint $host:${nsdServiceInfo.port} (${nsdServiceInfo.serviceName})"
            Log.d("PlainCast", message)
            LogRecorder.record(message)
            return null
        }
        // This check runs only after the host filter, so the blocking connect never targets a
        // foreign host.
        if (verifyTcpReachable && !isTcpReachable(host, nsdServiceInfo.port)) {
            val message = "AdbMdnsDiscovery ignore stale endpoint $host:${nsdServiceInfo.port} (TCP refused, ${nsdServiceInfo.serviceName})"
            Log.d("PlainCast", message)
            LogRecorder.record(message)
            return null
        }
        val message = "AdbMdnsDiscovery resolved ${nsdServiceInfo.serviceName} $host:${nsdServiceInfo.port}"
        Log.d("PlainCast", message)
        LogRecorder.record(message)
        val endpoint = ResolvedEndpoint()
        endpoint.host = host
        endpoint.port = nsdServiceInfo.port
        return endpoint
    }

    private fun isTcpReachable(
        host: String,
        port: Int,
    ): Boolean =
        runCatching {
            // Connect gives up after 400 ms; refusal, timeout or any other exception becomes false
            // through getOrDefault.
            Socket().use { socket ->
                socket.connect(InetSocketAddress(host, port), 400)
                socket.isConnected
            }
        }.getOrDefault(false)
}
