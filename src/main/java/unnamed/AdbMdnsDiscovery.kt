/*
 * Looks up an AdbEndpoint over mDNS within a time limit, and reports the outcome of activation
 * steps on a shared bus. Discovery first builds a set of addresses from the device's network
 * interfaces. It then holds a Wi-Fi multicast lock while a resolve task runs under
 * withTimeoutOrNull, and releases the lock in every case. Reporting runs a step, marks it complete
 * on ActivationBus and sends the captured success or failure under the caller's request id.
 */
package unnamed

import android.content.Context
import android.net.nsd.NsdManager
import android.net.wifi.WifiManager

import java.net.NetworkInterface

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

@Suppress("UNCHECKED_CAST")
internal suspend fun AdbMdnsDiscovery.discoverAdbMdnsEndpoint(
    timeoutMs: Long,
    probe: String,
    includeLoopbackInterfaces: Boolean,
): AdbEndpoint? {
    // Without an NsdManager there is nothing to query, so the function returns null before
    // touching the interfaces or the lock.
    val nsdManager = context.getSystemService(Context.NSD_SERVICE) as? NsdManager
        ?: return null
    // runCatching turns a failure here, from getNetworkInterfaces or from any step, into an empty
    // address set instead of aborting discovery.
    val networkInterfaces = runCatching {
        // Interfaces are filtered, each is expanded into several elements, nulls from the mapping
        // are dropped, a second filter runs, and duplicates collapse in the set.
        NetworkInterface.getNetworkInterfaces().iterator().asSequence()
            .filter(InterfaceStep(2) as (NetworkInterface) -> Boolean)
            .flatMap(InterfaceStep(3) as (NetworkInterface) -> Iterable<Any?>)
            .mapNotNull(InterfaceStep(4) as (Any?) -> Any?)
            .filter(InterfaceStep(5) as (Any) -> Boolean)
            .toSet()
    }
    val error = networkInterfaces.exceptionOrNull()
    if (error != null) {
        LogHelper.logJoined("AdbMdnsDiscovery enumerate interfaces failed: ", error.message, "PlainCast")
    }
    // On failure the search still goes ahead with no addresses.
    val addresses = networkInterfaces.getOrDefault(emptySet())
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as? WifiManager
    // Android drops incoming Wi-Fi multicast unless a multicast lock is held. When there is no
    // WifiManager the lock is null, every later use is null-safe, and discovery runs without it.
    val multicastLock = wifiManager?.createMulticastLock(MULTICAST_LOCK_TAG)
    return try {
        multicastLock?.acquire()
        // A timeout yields null rather than an exception, so callers see it simply as no endpoint
        // found.
        val endpoint = withTimeoutOrNull(
            timeoutMs,
            MdnsResolveTask(this, nsdManager, probe, addresses, includeLoopbackInterfaces, null)
                as suspend CoroutineScope.() -> AdbEndpoint?,
        )
        endpoint
    } finally {
        // The isHeld check skips release when acquire never succeeded, because releasing an unheld
        // reference-counted lock throws.
        if (multicastLock?.isHeld == true) multicastLock.release()
    }
}

/** Runs [step], marks it complete and reports the outcome under [requestId]. */
internal suspend fun reportActivationStep(requestId: Long, step: ActivationStep) {
    // A throw from execute or from complete is captured as a failed Result, so a result is still
    // sent for this request.
    val outcome = runCatching {
        val ok = step.execute()
        // The step is marked complete only when execute returns normally.
        ActivationBus.complete(step)
        ok
    }
    ActivationBus.results.send(
        ActivationOutcome().apply {
            id = requestId
            result = outcome
        },
    )
}

/**
 * Name given to the multicast lock held during discovery.
 */
internal const val MULTICAST_LOCK_TAG: String = "plain-adb-mdns"
