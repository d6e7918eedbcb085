// Stand-in for CameraX's camera provider internals (ProcessCameraProvider's unbindAll, the lifecycle
// camera repository, Threads, its trace helper) under invented names; CameraX is not served.
package unnamed

import android.os.Looper
import android.os.Trace

/** A camera bound to a lifecycle. */
fun interface BoundCamera {
    fun unbind()
}

/** The bound cameras, by key. */
class CameraRepository {
    @JvmField
    val lock = Any()

    @JvmField
    val cameras = LinkedHashMap<Any?, Any?>()

    /** Unbinds the cameras of [keys] (every camera when null). */
    fun removeAll(keys: Collection<Any?>?) {
        synchronized(lock) {
            for (key in keys ?: cameras.keys.toList()) (cameras[key] as BoundCamera?)?.unbind()
        }
    }

    fun unregister(camera: BoundCamera) {
        synchronized(lock) { cameras.values.remove(camera) }
    }

    /** The camera registered under [cameraId], for a use-case adapter. */
    fun getCamera(cameraId: String): CameraHandle =
        synchronized(lock) { cameras[cameraId] as? CameraHandle } ?: throw IllegalArgumentException("Invalid camera: $cameraId")
}

/** The app's camera provider; [host] is set once it is initialised. */
class CameraProvider {
    @JvmField
    var host: Any? = null

    @JvmField
    val repository = CameraRepository()

    /** The keys of the cameras this provider bound; null for all. */
    @JvmField
    var ownedKeys: Collection<Any?>? = null

    @JvmField
    var operatingMode = 0

    fun setOperatingMode(mode: Int) {
        operatingMode = mode
    }
}

object Tracing {
    fun beginSection(name: String) = Trace.beginSection(name)
}

object Threads {
    fun checkMainThread() = check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
}
