// Stand-in for Compose foundation-layout's WindowInsets (InsetValues), with the Density (Context0) and
// LayoutDirection (LayoutDir) its sides are read with. Context0 is the real Density, so its conversions work.
package unnamed

import androidx.compose.ui.unit.Density

interface Context0 : Density {
    /** px.toDp(), as a plain float. */
    fun toDp(px: Int): Float = px / density
}

enum class LayoutDir { Ltr, Rtl }

/** The four insets in pixels. */
interface InsetValues {
    fun getLeft(density: Context0, direction: LayoutDir): Int

    fun getTop(density: Context0): Int

    fun getRight(density: Context0, direction: LayoutDir): Int

    fun getBottom(density: Context0): Int
}
