package unnamed

/**
 * The wireless-debugging way to the privileged shell, where Shizuku is not there: this device's own
 * wireless-debugging endpoint, found over mDNS (AdbMdnsDiscovery) and connected with adb.
 */
object AdbActivator : ActivationStep {
    private const val SERVICE_TYPE = "_adb-tls-connect._tcp"
    private const val TIMEOUT_MS = 5_000L

    /** Runs [s] with adb's shell; a failure is CONNECT_FAILED. */
    override suspend fun spawnShizuku(s: String): Any? {
        val result = runAdbCommand(arrayOf("shell", s), TIMEOUT_MS)
        if (result.exitCode != 0) throw IllegalStateException("CONNECT_FAILED: adb shell exit ${result.exitCode}: ${result.message}")
        return null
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
