// Stand-in for CameraX's guaranteed stream combinations under R8 names (CameraX is not served):
// SurfaceCombination, SurfaceConfig.ConfigType (SurfaceConfigType), ConfigSize, the stream use case (StreamUseCase,
// its default StreamUseCaseDefaults.e), SurfaceConfig.create (SurfaceConfigFactory.g, its SurfaceConfig here SurfaceConfigSpec), the
// combinations of two sizes (StreamCombinations.a) and the lazy table they go into (LazyInitValue, StreamCombinations's field a).
package unnamed

enum class SurfaceConfigType { PRIV, YUV, JPEG, JPEG_R, RAW }

enum class ConfigSize { VGA, X_VGA, S720P_16_9, PREVIEW, S1080P_4_3, S1080P_16_9, S1440P_16_9, UHD, RECORD, MAXIMUM, MAXIMUM_4_3, MAXIMUM_16_9, NOT_SUPPORT }

class StreamUseCase(@JvmField val value: Long)

object StreamUseCaseDefaults {
    /** The default stream use case. */
    @JvmField
    val e = StreamUseCase(0L)
}

/** One stream of a combination: its format type, size class and use case. */
data class SurfaceConfigSpec(val type: SurfaceConfigType, val size: ConfigSize, val useCase: StreamUseCase)

/** A combination of streams a camera can run at once. */
class SurfaceCombination {
    @JvmField
    val configs = ArrayList<SurfaceConfigSpec>()

    fun a(config: SurfaceConfigSpec): Boolean = configs.add(config)
}

class SurfaceConfigFactory(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun g(type: SurfaceConfigType, size: ConfigSize, useCase: StreamUseCase): SurfaceConfigSpec = SurfaceConfigSpec(type, size, useCase)
    }
}

class LazyInitValue(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

object StreamCombinations {
    /** The feature combinations table (ValueSupplier 21), built on first use. */
    @JvmField
    val a = LazyInitValue { ValueSupplier(21).invoke() }

    /** A preview stream of [preview] with a still capture, as JPEG or YUV, of [still]. */
    @JvmStatic
    fun a(preview: ConfigSize, still: ConfigSize): List<SurfaceCombination> = listOf(SurfaceConfigType.JPEG, SurfaceConfigType.YUV).map { format ->
        SurfaceCombination().apply {
            a(SurfaceConfigFactory.g(SurfaceConfigType.PRIV, preview, StreamUseCaseDefaults.e))
            a(SurfaceConfigFactory.g(format, still, StreamUseCaseDefaults.e))
        }
    }
}
