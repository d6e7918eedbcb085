package unnamed

/** Something that NsdStopDiscoveryAction (kinds other than 0) stops when it is on. */
interface ToggleableService {
    suspend fun stop()
}
