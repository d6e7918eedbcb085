package unnamed

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList

/** A bound service's connections; when its binder dies they are told of the disconnect on the main thread. */
class ServiceConnectionHolder(@JvmField val componentName: ComponentName) {
    @JvmField
    val connections = CopyOnWriteArrayList<ServiceConnection>()

    /** Set once the death has been posted, so it is posted once. */
    @JvmField
    var c: Boolean = false

    companion object {
        @JvmField
        val d = Handler(Looper.getMainLooper())
    }
}
