// Stand-in for CameraX pieces (not served) that the zoom reset, the capture session callbacks and the surface
// processor node use: the camera2 session wrapper (CameraCaptureSession), the session state callback list, the zoom
// control's camera, CameraInfo with its companion and camera-pipe's CameraMetadata, UseCaseCameraRequestControl.Type
// (the camera session's ReconfigureReason), SurfaceProcessorNode's output target, TargetUtils' names and Logger, under the names
// SessionWrapper, CallbackList, CameraHolder, CameraInfo, CameraInfoCompanion, CameraMetadata, RequestScope,
// SurfaceNodeInfo, TargetNames and Logs.
package unnamed

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.util.Log

/** A capture session as CameraX hands it to camera2 state callbacks. */
abstract class SessionWrapper : CameraCaptureSession()

/** The state callbacks a session reports to, in order. */
class CallbackList(@JvmField val callbacks: List<CameraCaptureSession.StateCallback>)

/** A camera's metadata: its camera2 characteristics by key. */
interface CameraMetadata {
    fun get(key: CameraCharacteristics.Key<*>): Any?
}

open class CameraInfoCompanion

/** A camera's information. */
interface CameraInfo {
    companion object : CameraInfoCompanion()
}

/** The camera a zoom control works on. */
class CameraHolder(@JvmField val info: CameraInfo)

/** A kind of request parameters (the camera session's ReconfigureReason). */
interface RequestScope {
    companion object {
        @JvmField val SESSION_CONFIG: RequestScope = ReconfigureReason.SESSION_CONFIG
    }
}

/** A surface processor node's output: its target (1 preview, 2 video capture, 4 image capture). */
class SurfaceNodeInfo(@JvmField val targetType: Int)

object TargetNames {
    @JvmStatic
    fun nameOf(targets: Int): String {
        val names = ArrayList<String>()
        if (targets and 1 != 0) names.add("PREVIEW")
        if (targets and 2 != 0) names.add("VIDEO_CAPTURE")
        if (targets and 4 != 0) names.add("IMAGE_CAPTURE")
        return names.joinToString("|")
    }
}

object Logs {
    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }

    @JvmStatic
    fun warn(tag: String, message: String, error: Throwable?) {
        Log.w(tag, message, error)
    }
}
