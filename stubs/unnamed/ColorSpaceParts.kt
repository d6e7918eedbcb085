// Stand-in for Compose's colour-space classes under R8 names: ColorSpace (nc0), Rgb (ux3) with its transfer
// functions (DoubleFunction, qx3: eotf p, oetf m) and Connector (yi0), whose subclasses convert a packed colour.
package unnamed

/** A colour space by name. */
open class nc0(@JvmField val name: String)

/** Rgb: an RGB colour space with its electro-optical transfer function [p] and its inverse [m]. */
open class ux3(name: String, @JvmField val p: qx3, @JvmField val m: qx3) : nc0(name)

fun interface qx3 {
    fun c(x: Double): Double
}

/** A connector from [source] to [destination] through [transformSource]; [a] converts one packed colour. */
abstract class yi0(
    @JvmField val source: nc0,
    @JvmField val destination: nc0,
    @JvmField val transformSource: nc0,
    @JvmField val transform: FloatArray?,
) {
    abstract fun a(color: Long): Long
}
