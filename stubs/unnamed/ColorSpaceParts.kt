// Stand-in for Compose's colour-space classes under R8 names: ColorSpace (ComposeColorSpace), Rgb (RgbColorSpace) with its transfer
// functions (DoubleFunction, TransferFunction: eotf p, oetf m) and Connector (ColorSpaceConnector), whose subclasses convert a packed colour.
package unnamed

/** A colour space by name. */
open class ComposeColorSpace(@JvmField val name: String)

/** Rgb: an RGB colour space with its electro-optical transfer function [p] and its inverse [m]. */
open class RgbColorSpace(name: String, @JvmField val p: TransferFunction, @JvmField val m: TransferFunction) : ComposeColorSpace(name)

fun interface TransferFunction {
    fun c(x: Double): Double
}

/** A connector from [source] to [destination] through [transformSource]; [a] converts one packed colour. */
abstract class ColorSpaceConnector(
    @JvmField val source: ComposeColorSpace,
    @JvmField val destination: ComposeColorSpace,
    @JvmField val transformSource: ComposeColorSpace,
    @JvmField val transform: FloatArray?,
) {
    abstract fun a(color: Long): Long
}
