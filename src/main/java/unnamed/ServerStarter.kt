/*
 * Builds an unstarted Netty embedded server on the given port, with either a plain or a TLS
 * connector. For TLS it reads the certificate chain and private-key PEM text and parses them. It
 * stores them in an in-memory PKCS12 key store under one alias, protected by the password.
 */
package unnamed

import android.content.Context
import io.ktor.server.engine.EmbeddedServer
import io.ktor.server.engine.connector
import io.ktor.server.engine.embeddedServer
import io.ktor.server.engine.sslConnector
import io.ktor.server.netty.Netty
import io.ktor.server.netty.NettyApplicationEngine
import java.security.KeyStore

class ServerStarter(
    private val useTls: Boolean,
    private val context: Context,
    private val password: String,
    private val port: Int
) {

    fun start(): EmbeddedServer<NettyApplicationEngine, NettyApplicationEngine.Configuration> {

        // Files on the device take precedence over the bundled assets
        val keyStore = if (useTls) {
            val certText = FileLoader.loadOrNull(context, "fullchain.pem")
                ?: ServerManager.readAssetText(context, "ssl/justapps/fullchain.pem")

            val keyText = FileLoader.loadOrNull(context, "privkey.pem")
                ?: ServerManager.readAssetText(context, "ssl/justapps/privkey.pem")

            val privateKey = parsePrivateKey(keyText)
            val certs = parseCertificates(certText)

            KeyStore.getInstance("PKCS12").apply {
                // Loading with nulls creates an empty key store, and setKeyEntry throws on a store
                // that was never loaded.
                load(null, null)
                setKeyEntry(
                    "plaincast",
                    privateKey,
                    password.toCharArray(),
                    certs
                )
            }
        } else null

        // The same array serves as both the store password and the key password, matching the
        // single password given to setKeyEntry.
        val passwordChars = password.toCharArray()

        return embeddedServer(
            factory = Netty,
            configure = {
                if (keyStore != null) {
                    // The alias and password must match those used in setKeyEntry, or the
                    // connector cannot find the key entry.
                    sslConnector(
                        keyStore = keyStore,
                        keyAlias = "plaincast",
                        keyStorePassword = { passwordChars },
                        privateKeyPassword = { passwordChars }
                    ) {
                        // The qualified reference is needed because a bare port here is the
                        // connector's own property.
                        port = this@ServerStarter.port
                    }
                } else {
                    connector {
                        port = this@ServerStarter.port
                    }
                }
            },
            module = serverModule
        )
    }
}
