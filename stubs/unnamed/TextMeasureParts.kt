// Stand-in for Compose text's measuring inputs and MultiParagraphIntrinsics under invented names: the density
// (DensityInfo, the real Density), the text style with its font size in sp (TextStyleInfo), the layout direction
// (Direction), the styled text (StyledText), the intrinsics (IntrinsicsMeasure, measured with the platform's
// text layout), and kotlin's EmptyList (Empty.LIST).
package unnamed

import android.text.Layout
import android.text.TextPaint
import androidx.compose.ui.unit.Density

interface DensityInfo : Density

/** A text style; a NaN font size is unspecified. */
class TextStyleInfo(@JvmField val fontSize: Float) {
    /** resolveDefaults: an unspecified font size becomes 14 sp. */
    fun withDefaults(): TextStyleInfo = if (fontSize.isNaN()) TextStyleInfo(14f) else this
}

enum class Direction { Ltr, Rtl }

class StyledText(@JvmField val text: String) {
    override fun toString() = text
}

/** The widths of [text] laid out in [style]: on one line (max) and broken at every space (min). */
class IntrinsicsMeasure(
    @JvmField val text: StyledText,
    @JvmField val density: DensityInfo,
    @JvmField val fontResolver: Any?,
    @JvmField val style: TextStyleInfo,
    @JvmField val placeholders: List<*>,
    @JvmField val includePadding: Boolean,
) {
    private val paint = TextPaint().also { it.textSize = style.withDefaults().fontSize * density.density * density.fontScale }

    fun measureMaxWidth(): Float = Layout.getDesiredWidth(text.text, paint)

    fun measureMinWidth(): Float = text.text.split(' ').maxOfOrNull { Layout.getDesiredWidth(it, paint) } ?: 0f
}

object Empty {
    @JvmField
    val LIST: List<Any?> = emptyList()
}
