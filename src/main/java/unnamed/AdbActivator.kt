package unnamed

/**
 * The wireless-debugging way to the privileged shell, where Shizuku is not there: this device's own
 * wireless-debugging endpoint, found over mDNS (AdbMdnsDiscovery) and connected with adb.
 */
object AdbActivator : ActivationStep {
    private const val SERVICE_TYPE = "_adb-tls-connect._tcp"
    private const val PAIRING_TYPE = "_adb-tls-pairing._tcp"
    private const val TIMEOUT_MS = 5_000L

    /** Runs [s] with adb's shell; a failure is CONNECT_FAILED. */
    override suspend fun spawnShizuku(s: String): Any? {
        val result = runAdbCommand(arrayOf("shell", s), TIMEOUT_MS)
        if (result.exitCode != 0) throw IllegalStateException("CONNECT_FAILED: adb shell exit ${result.exitCode}: ${result.message}")
        return null
    }

    /**
     * Pairs adb with this device's pairing endpoint (announced over mDNS while Wireless debugging's
     * pairing-code dialog is open) by [code]; NO_SERVICE when no endpoint answers, BAD_CODE when adb refuses.
     */
    suspend fun pair(code: String) {
        val endpoint = AdbMdnsDiscovery(AppContext.context).discoverAdbMdnsEndpoint(TIMEOUT_MS, PAIRING_TYPE, false)
            ?: throw IllegalStateException("NO_SERVICE: no wireless-debugging pairing endpoint found over mDNS")
        val result = runAdbCommand(arrayOf("pair", "${endpoint.host}:${endpoint.port}", code), TIMEOUT_MS)
        if (result.exitCode != 0 || "Successfully paired" !in result.message) throw IllegalStateException("BAD_CODE: ${result.message}")
    }

    /** Returns false when adb is connected; NO_SERVICE when no endpoint answers, CONNECT_FAILED when adb cannot connect. */
    override suspend fun checkShizukuRunning(): Any? {
        val endpoint = AdbMdnsDiscovery(AppContext.context).discoverAdbMdnsEndpoint(TIMEOUT_MS, SERVICE_TYPE, false)
            ?: throw IllegalStateException("NO_SERVICE: no wireless-debugging endpoint found over mDNS")
        val result = runAdbCommand(arrayOf("connect", "${endpoint.host}:${endpoint.port}"), TIMEOUT_MS)
        if (result.exitCode != 0 || "connected to" !in result.message) throw IllegalStateException("CONNECT_FAILED: ${result.message}")
        return false
    }
}
