package unnamed

import android.content.ServiceConnection
import rikka.shizuku.Shizuku

/** Binds and unbinds the app's Shizuku user service through Shizuku's client. */
class ShizukuClient {
    fun asShizuku(config: ServiceConfig, connection: ServiceConnection) {
        Shizuku.bindUserService(config.toArgs(), connection)
    }

    // remove = true: the service (and its process) goes with the last connection.
    fun unbindService(config: ServiceConfig, connection: ServiceConnection) {
        Shizuku.unbindUserService(config.toArgs(), connection, true)
    }
}
