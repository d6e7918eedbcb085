package unnamed

/**
 * A key frame waiting for BlackFrameDetector: the stream's annex-B config, the frame itself and the
 * video size. [kind] is 1 for a key frame.
 */
class FrameSource(@JvmField val kind: Int) {
    @JvmField
    var configData: Any? = null

    @JvmField
    var frameData: Any? = null

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    /** Another name for [configData]. */
    var config: ByteArray?
        get() = configData as ByteArray?
        set(value) {
            configData = value
        }

    /** Another name for [frameData]. */
    var data: ByteArray?
        get() = frameData as ByteArray?
        set(value) {
            frameData = value
        }
}

/** Another name for FrameSource. */
typealias FramePayload = FrameSource

/** BlackFrameDetector's verdict on the screen: NORMAL, or PROTECTED while it shows black frames. */
enum class DetectionState { NORMAL, PROTECTED }
