// Stand-in for the remote config client (not served here): nothing to fetch, so prepare and check return at once.
package unnamed

object RemoteConfig {
    suspend fun prepare() {}

    suspend fun check() {}
}
