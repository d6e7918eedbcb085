// Stand-in for Compose's layout values under their R8 names: measure policies (ColumnLayoutPolicy column, RowLayoutMeasurePolicy row, BoxLayoutPolicy box),
// arrangements (ArrangementHorizontal horizontal, ArrangementVertical vertical, HorizontalOrVerticalArrangement both), alignments (as, AlignmentHorizontal horizontal, AlignmentVertical vertical), shapes
// (CircleShape circle, RectangleShapeType rectangle), Painter (ResourcePainter), TextStyle, FontWeight (FontWeightBase) and Color (ComposeColor), and the same
// values under the invented names (LayoutPolicy, ColumnPolicy, RowLayoutPolicy, VerticalArrangement,
// HorizontalAlignment, VerticalAlignment, BoxAlignment, Painter, FontWeight). Only a name is kept for each: there
// are no layout maths and no drawing.
package unnamed

interface ColumnLayoutPolicy

interface LayoutPolicy

interface ColumnPolicy

interface RowLayoutPolicy

interface RowLayoutMeasurePolicy

interface BoxLayoutPolicy

class ColumnMeasurePolicy(@JvmField val arrangement: Any?, @JvmField val alignment: Any?) : LayoutPolicyStandIn("Column"), ColumnLayoutPolicy, ColumnPolicy

class RowMeasurePolicy(@JvmField val arrangement: Any?, @JvmField val alignment: Any?) : LayoutPolicyStandIn("Row"), RowLayoutMeasurePolicy, RowLayoutPolicy

class BoxMeasurePolicy(@JvmField val alignment: Any?, @JvmField val propagateMinConstraints: Boolean) : LayoutPolicyStandIn("Box"), BoxLayoutPolicy

interface ArrangementHorizontal

interface ArrangementVertical

interface HorizontalOrVerticalArrangement : ArrangementHorizontal, ArrangementVertical

interface VerticalArrangement

open class ArrangementStandIn(@JvmField val name: String) : HorizontalOrVerticalArrangement, VerticalArrangement {
    override fun toString() = "Arrangement.$name"
}

class SpacedArrangement(@JvmField val space: Float) : ArrangementStandIn("spacedBy($space)")

interface `as`

interface AlignmentHorizontal

interface AlignmentVertical

interface HorizontalAlignment

interface VerticalAlignment

interface BoxAlignment

class AlignmentStandIn(@JvmField val name: String) : `as`, AlignmentHorizontal, AlignmentVertical, HorizontalAlignment, VerticalAlignment, BoxAlignment {
    override fun toString() = "Alignment.$name"
}

interface CircleShape

interface RectangleShapeType

class ShapeStandIn(@JvmField val name: String) : CircleShape, RectangleShapeType {
    override fun toString() = name
}

interface ResourcePainter

interface Painter

class PainterStandIn(@JvmField val resId: Int) : ResourcePainter, Painter {
    override fun toString() = "Painter(${AppTheme.resourceName(resId)})"
}

/** TextStyle (LayoutStyle): the font size, as a packed TextUnit. */
open class TextStyle(@JvmField val fontSize: Long) : LayoutStyle

open class FontWeightBase(@JvmField val weight: Int) {
    override fun toString() = "FontWeight($weight)"

    companion object {
        @JvmField val Y = FontWeightBase(600)
        @JvmField val Z = FontWeightBase(700)
    }
}

/** FontWeight under its invented name. */
class FontWeight(weight: Int) : FontWeightBase(weight) {
    companion object {
        @JvmField val MEDIUM = FontWeight(500)
        @JvmField val SEMI_BOLD = FontWeight(600)
        @JvmField val BOLD = FontWeight(700)
    }
}

/** A boxed colour under the name ColorSpace (what LocalContentColor hands out): [a] is its packed value. */
open class ColorSpace(@JvmField val a: Long)

/** Color: a packed colour value, boxed when the code needs an object. */
class ComposeColor(a: Long) : ColorSpace(a) {
    override fun equals(other: Any?) = other is ComposeColor && other.a == a

    override fun hashCode() = a.hashCode()

    companion object {
        /** Color.White. */
        @JvmField val d: Long = Colors.argb(0xFFFFFFFFL)

        @JvmStatic
        fun a(value: Long): ComposeColor = ComposeColor(value)

        /** Color.copy(alpha). */
        @JvmStatic
        fun c(alpha: Float, color: Long): Long = Colors.withAlpha(color, alpha)

        /** Color.red, green, blue and alpha, each 0..1. */
        @JvmStatic
        fun h(color: Long): Float = ((color ushr 48) and 0xFF).toFloat() / 255f

        @JvmStatic
        fun g(color: Long): Float = ((color ushr 40) and 0xFF).toFloat() / 255f

        @JvmStatic
        fun e(color: Long): Float = ((color ushr 32) and 0xFF).toFloat() / 255f

        @JvmStatic
        fun d(color: Long): Float = ((color ushr 56) and 0xFF).toFloat() / 255f
    }
}

/** Compose's Color and TextUnit packing: a colour is its ARGB in the upper 32 bits; sp is its float bits. */
object Colors {
    @JvmStatic
    fun argb(argb: Long): Long = (argb and 0xFFFFFFFFL) shl 32

    /** Color(argb) under the name the Kotlin files call it by. */
    @JvmStatic
    fun fromArgb(argb: Long): Long = argb(argb)

    @JvmStatic
    fun withAlpha(color: Long, alpha: Float): Long {
        val argb = color ushr 32
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toLong()
        return argb((argb and 0x00FFFFFFL) or (a shl 24))
    }

    @JvmStatic
    fun sp(value: Float): Long = (1L shl 32) or (value.toRawBits().toLong() and 0xFFFFFFFFL)
}
