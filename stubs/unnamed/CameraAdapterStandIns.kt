// Stand-in for CameraX's use-case adapter pieces (not served) under invented names: CameraInternal (CameraHandle),
// CameraInfo (CameraInfoView), UseCaseGroup, the feature group of a session (FeatureGroup), CompositionSettings
// (LayerSettings), AdapterCameraInfo (CameraInfoWrapper), CameraConfigs, CameraUseCaseAdapter (UseCaseAdapter) and
// CameraUseCaseAdapter.CameraException (CameraException). No camera runs here: the adapter keeps what it is given.
package unnamed

import android.util.Range
import java.util.WeakHashMap

/** A camera as the adapter drives it. */
interface CameraHandle {
    fun getCameraInfo(): CameraInfoView

    fun setConfig(config: Any?)

    /** The camera's states as it opens (TaskContinuation 6 waits on them). */
    val state: kotlinx.coroutines.flow.Flow<Any?>
        get() = kotlinx.coroutines.flow.emptyFlow()

    /** Closes the camera. */
    fun close() {}
}

interface CameraInfoView {
    fun getCameraId(): String
}

/** The use cases bound together, with their effects and frame rate range. */
class UseCaseGroup(
    @JvmField val useCases: List<Any?>,
    @JvmField val effects: List<Any?>,
    @JvmField val frameRateRange: Range<*>,
)

/** Features (HDR, frame rate, stabilization …) asked of a session together. */
class FeatureGroup(@JvmField val features: Set<Any?>) {
    override fun toString(): String = "FeatureGroup$features"
}

/** How a camera's output is composited (alpha, offset); DEFAULT leaves it as it is. */
class LayerSettings private constructor(@JvmField val alpha: Float) {
    companion object {
        @JvmField val defaultSettings = LayerSettings(1f)
    }
}

/** A camera's info as seen through a camera config. */
class CameraInfoWrapper(@JvmField val cameraInfo: CameraInfoView, @JvmField val cameraConfig: Any?) : CameraInfoView {
    override fun getCameraId(): String = cameraInfo.getCameraId()
}

object CameraConfigs {
    /** CameraConfigs.defaultConfig(). */
    @JvmField val defaultConfig: Any = object {
        override fun toString(): String = "DefaultCameraConfig"
    }
}

class CameraException(cause: Throwable) : Exception(cause)

/** CameraUseCaseAdapter: the use cases of one (or a primary and a secondary) camera. */
class UseCaseAdapter(
    @JvmField val primaryCamera: CameraHandle,
    @JvmField val secondaryCamera: CameraHandle?,
    @JvmField val cameraInfo: CameraInfoWrapper,
    @JvmField val secondaryCameraInfo: CameraInfoWrapper?,
    @JvmField val compositionSettings: LayerSettings,
    @JvmField val secondaryCompositionSettings: LayerSettings,
) {
    @JvmField val lock = Any()
    @JvmField var effects: List<Any?> = emptyList()
    @JvmField var frameRateRange: Range<*>? = null
    @JvmField val appUseCases: MutableList<Any?> = ArrayList()

    val cameraConfig: Any?
        get() = cameraInfo.cameraConfig

    /** The stream each use case would get; without a camera session, none is worked out. */
    fun calculateStreamSpecs(useCases: Collection<Any?>, isDualCamera: Boolean): Map<Any?, Any?> =
        useCases.associateWith { null }

    companion object {
        private val featureGroups = WeakHashMap<Any, FeatureGroup?>()

        /** Sets [featureGroup] on each use case and returns what each had before. */
        @JvmStatic
        fun applyFeatureGroup(useCases: Collection<Any?>, featureGroup: FeatureGroup?): Map<Any, FeatureGroup?> =
            synchronized(featureGroups) {
                val previous = HashMap<Any, FeatureGroup?>()
                for (useCase in useCases) {
                    if (useCase == null) continue
                    previous[useCase] = featureGroups[useCase]
                    featureGroups[useCase] = featureGroup
                }
                previous
            }

        @JvmStatic
        fun restoreFeatureGroup(previous: Map<Any, FeatureGroup?>) {
            synchronized(featureGroups) { featureGroups.putAll(previous) }
        }
    }
}
