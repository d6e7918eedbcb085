// Stand-in for CameraX camera-pipe's camera state machine under invented names: the camera id
// (DeviceIdWrapper), its availability waiters, the states a camera device goes through
// (CameraState, CameraStateOpen/Closing, CameraStateClosed in CameraStateClosed.java), its errors,
// the controller that opens it and the session state told of its closing.
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A camera id (camera-pipe's CameraId). */
class DeviceIdWrapper(@JvmField val id: String?) {
    companion object {
        @JvmStatic
        fun format(id: String?): String = "CameraId($id)"
    }
}

/** Those waiting for a camera to become available. */
class CameraAvailabilityWatcher {
    @JvmField
    val waiters: MutableSet<CompletableDeferred<Unit>> = java.util.concurrent.ConcurrentHashMap.newKeySet()
}

/** A state of a camera device. */
interface CameraState

class CameraStateOpen(@JvmField val device: Any?) : CameraState

class CameraStateClosing : CameraState

/** A camera error; [code] is one of camera2's device error codes or camera-pipe's own. */
class CameraError(@JvmField val code: Int) {
    override fun toString(): String = describe(code)

    companion object {
        @JvmStatic
        fun describe(code: Int): String = when (code) {
            1 -> "ERROR_CAMERA_IN_USE"
            2 -> "ERROR_CAMERA_LIMIT_EXCEEDED"
            3 -> "ERROR_CAMERA_DISABLED"
            4 -> "ERROR_CAMERA_DEVICE"
            5 -> "ERROR_CAMERA_SERVICE"
            6 -> "ERROR_CAMERA_DISCONNECTED"
            else -> "ERROR_UNKNOWN($code)"
        }
    }
}

enum class ControllerState { STOPPED, STARTED, CLOSING, CLOSED }

/** Opens a camera and keeps its device while started. */
abstract class CameraController(@JvmField val scope: CoroutineScope) {
    @JvmField
    val stateLock = Any()

    @JvmField
    var state = ControllerState.STOPPED

    @JvmField
    var device: Any? = null

    /** Forgets the device once the camera closed. */
    open fun handleClosed() {
        synchronized(stateLock) { device = null }
    }

    /** Runs once the camera opened: the controller's work on [device]. */
    abstract suspend fun onOpened()
}

/** The controller's work once the camera opened (kind 0). */
class ControllerTask(val controller: CameraController, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = controller.onOpened()
}

enum class SessionStatus { CONFIGURING, CONFIGURED, DISCONNECTED, FAILED, CLOSED }

fun interface SessionListener {
    fun onClosed()
}

/** A capture session's state: closed once, with the last error of its camera. */
class CameraSessionState(@JvmField val listener: SessionListener) {
    @JvmField
    val lock = Any()

    @JvmField
    var status = SessionStatus.CONFIGURING

    @JvmField
    var lastError: CameraError? = null

    private var cleanedUp = false

    fun isClosed(): Boolean = cleanedUp

    fun cleanUp() {
        cleanedUp = true
    }
}
