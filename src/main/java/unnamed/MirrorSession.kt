package unnamed

/** One mirror run's stream state: the packet index, the frame the browser last drew, and the detector that samples key frames. */
class MirrorSession {
    @Volatile
    var frameIndex: Int = 0

    /** The last frame that a browser reported drawn (video.rendered); -1 before any. */
    @Volatile
    var renderedFrame: Int = -1

    @Volatile
    var snapshotter: BlackFrameDetector? = null
}

/* The names that ScreenMirrorFrameHandler gives the detector's fields. */

/** The service the detector runs for; null when it does not run. */
val BlackFrameDetector.target: Any?
    get() = mirrorService

val BlackFrameDetector.released: Boolean
    get() = isStopped

/** The stream's annex-B config (SPS and PPS) that decodes the key frames. */
val BlackFrameDetector.codecConfig: ByteArray?
    get() = frame

var BlackFrameDetector.lastKeyFrameTime: Long
    get() = lastCheckTime
    set(value) {
        lastCheckTime = value
    }

var BlackFrameDetector.pendingFrame: FrameSource?
    get() = frameSource
    set(value) {
        frameSource = value
    }

/** Another name for BlackFrameTask: its kind 2 samples the pending frame. */
typealias HandlerTask = BlackFrameTask

var BlackFrameTask.owner: BlackFrameDetector?
    get() = detector
    set(value) {
        detector = value
    }
