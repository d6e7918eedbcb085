package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * A detector round: asks the mirror's encoder for a key frame, which ScreenMirrorFrameHandler then
 * hands to the detector. [kind] 0 is the only one.
 */
class FrameCheckBlock(val kind: Int, val detector: BlackFrameDetector) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        detector.mirrorService?.pipeline?.requestKeyFrame()
    }
}
