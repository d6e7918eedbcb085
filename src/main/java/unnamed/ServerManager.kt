/*
 * Holds a volatile server reference and two helpers. startServer reads the configured host and
 * passes it to a ServerStartTask run through IoLauncher.runOnIo. readAssetText reads a whole asset
 * as text and closes the stream.
 */
package unnamed

import android.content.Context
import io.ktor.server.engine.EmbeddedServer

/**
 * Embedded web server holder and asset helpers.
 */
object ServerManager {
    @JvmField
    @Volatile
    var server: EmbeddedServer<*, *>? = null

    @JvmStatic
    suspend fun startServer(
        context: Context,
        port: Int,
        enableHttps: Boolean,
    ): Any? {
        val host = ServerSettings.host.read()
        return IoLauncher.runOnIo(ServerStartTask(enableHttps, context, host, port, null))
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
