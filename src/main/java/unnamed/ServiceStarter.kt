package unnamed

/** Something that NsdStopDiscoveryAction (kinds other than 0) starts. */
interface ServiceStarter {
    suspend fun start()
}
