package unnamed

import android.content.Context
import io.ktor.server.engine.EmbeddedServer

/**
 * Embedded web server holder and asset helpers.
 */
object ServerManager {
    /**
     * Volatile, so a server set on one thread is seen by readers on other threads.
     */
    @JvmField
    @Volatile
    var server: EmbeddedServer<*, *>? = null

    @JvmStatic
    suspend fun startServer(
        context: Context,
        port: Int,
        enableHttps: Boolean,
    ): Any? {
        // The key store that holds the certificate gets a fresh password for each start.
        val password = java.util.UUID.randomUUID().toString()
        return IoLauncher.runOnIo(ServerStartTask(enableHttps, context, password, port, null))
    }

    /**
     * Reads an asset file as text.
     */
    @JvmStatic
    fun readAssetText(
        context: Context,
        name: String,
    ): String =
        context.assets.open(name).bufferedReader().use { it.readText() }
}
