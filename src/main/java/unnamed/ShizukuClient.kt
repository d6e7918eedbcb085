package unnamed

import android.content.ServiceConnection
import android.os.IBinder
import rikka.shizuku.Shizuku

/** Binds and unbinds the app's Shizuku user service through Shizuku's client. */
class ShizukuClient {
    fun asShizuku(config: ServiceConfig, connection: ServiceConnection) {
        Shizuku.bindUserService(config.toArgs(), connection)
    }

    // remove = true: the service (and its process) goes with the last connection. Shizuku's client
    // unbinds by the connection, so the bound service's binder (null when none came) is not needed.
    fun unbindService(binder: IBinder?, config: ServiceConfig, connection: ServiceConnection) {
        Shizuku.unbindUserService(config.toArgs(), connection, true)
    }
}
