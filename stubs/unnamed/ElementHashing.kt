// Stand-in for the steps Kotlin's compiled equals / hashCode / toString of the modifier elements call under
// invented names: one hash step per field type (HashUtils, LongHash, HashMix), packed-value equality (PackedLongs,
// TransformOrigins) and the text forms of a colour, a transform origin and a blend mode.
package unnamed

object HashUtils {
    /** (acc + value's hash) * multiplier. */
    @JvmStatic
    fun mixBoolean(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** (acc + value's hash) * multiplier. */
    @JvmStatic
    fun combine(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier

    /** (acc + value's hash) * multiplier. */
    @JvmStatic
    fun mixFloat(acc: Int, value: Float, multiplier: Int): Int = (acc + value.hashCode()) * multiplier

    /** [prefix], the value, [suffix]: a value class's toString. */
    @JvmStatic
    fun wrap(value: Int, prefix: String, suffix: String): String = prefix + value + suffix
}

object LongHash {
    /** (acc + value's hash) * multiplier. */
    @JvmStatic
    fun mix(value: Long, acc: Int, multiplier: Int): Int = (acc + value.hashCode()) * multiplier
}

object HashMix {
    /** (acc + value's hash) * multiplier. */
    @JvmStatic
    fun mix(acc: Int, multiplier: Int, value: Boolean): Int = (acc + value.hashCode()) * multiplier
}

/** Equality of two packed values (Color). */
object PackedLongs {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second
}

object TransformOrigins {
    @JvmStatic
    fun same(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun format(packed: Long): String = "TransformOrigin(packedValue=$packed)"
}

/** Color.toString of a packed colour. */
object ColorFormat {
    @JvmStatic
    fun format(color: Long): String = androidx.compose.ui.graphics.Color(color.toULong()).toString()
}

/** BlendMode.toString. */
object BlendModes {
    private val NAMES = arrayOf(
        "Clear", "Src", "Dst", "SrcOver", "DstOver", "SrcIn", "DstIn", "SrcOut", "DstOut", "SrcAtop", "DstAtop",
        "Xor", "Plus", "Modulate", "Screen", "Overlay", "Darken", "Lighten", "ColorDodge", "ColorBurn", "HardLight",
        "Softlight", "Difference", "Exclusion", "Multiply", "Hue", "Saturation", "Color", "Luminosity",
    )

    @JvmStatic
    fun format(mode: Int): String = NAMES.getOrNull(mode) ?: "Unknown"
}
