// Stand-in for CameraX's guaranteed stream combinations under R8 names (CameraX is not served):
// SurfaceCombination (xl4), SurfaceConfig.ConfigType (am4), ConfigSize (yl4), the stream use case (wj4,
// its default bm4.e), SurfaceConfig.create (e63.g, its SurfaceConfig here SurfaceConfigSpec), the
// combinations of two sizes (mk1.a) and the lazy table they go into (sn4, mk1's field a).
package unnamed

enum class am4 { PRIV, YUV, JPEG, JPEG_R, RAW }

enum class yl4 { VGA, X_VGA, S720P_16_9, PREVIEW, S1080P_4_3, S1080P_16_9, S1440P_16_9, UHD, RECORD, MAXIMUM, MAXIMUM_4_3, MAXIMUM_16_9, NOT_SUPPORT }

class wj4(@JvmField val value: Long)

object bm4 {
    /** The default stream use case. */
    @JvmField
    val e = wj4(0L)
}

/** One stream of a combination: its format type, size class and use case. */
data class SurfaceConfigSpec(val type: am4, val size: yl4, val useCase: wj4)

/** A combination of streams a camera can run at once. */
class xl4 {
    @JvmField
    val configs = ArrayList<SurfaceConfigSpec>()

    fun a(config: SurfaceConfigSpec): Boolean = configs.add(config)
}

class e63(@JvmField val kind: Int) {
    companion object {
        @JvmStatic
        fun g(type: am4, size: yl4, useCase: wj4): SurfaceConfigSpec = SurfaceConfigSpec(type, size, useCase)
    }
}

class sn4(initializer: () -> Any?) : Lazy<Any?> by lazy(initializer)

object mk1 {
    /** The feature combinations table (ValueSupplier 21), built on first use. */
    @JvmField
    val a = sn4 { ValueSupplier(21).invoke() }

    /** A preview stream of [preview] with a still capture, as JPEG or YUV, of [still]. */
    @JvmStatic
    fun a(preview: yl4, still: yl4): List<xl4> = listOf(am4.JPEG, am4.YUV).map { format ->
        xl4().apply {
            a(e63.g(am4.PRIV, preview, bm4.e))
            a(e63.g(format, still, bm4.e))
        }
    }
}
