// Stand-ins for more library leaves used by single first-commit files: Compose's GraphicsLayerScope
// (StyleBuilder: its alpha set), a draw scope handed to a duration producer (RenderContext), a nested-scroll
// fling step (NestedScrollPostFling), bring-into-view's current-bounds producer (BoundsHolder), text layout inputs (LayoutDirectionKind,
// DensityProvider, FontResolver), Constraints helpers over Compose's real Constraints (ConstraintsUtils), and
// the Compose view's accessibility delegate (ComposeAccessibilityDelegate) with its scroll-observation scope (ScrollObservationScope).
package unnamed

import android.view.View

interface StyleBuilder {
    /** Sets the layer's alpha. */
    fun set(alpha: Float)

    /** Sets the layer's shape to the path's outline. */
    fun applyPath(shape: PathHolder)

    /** Sets whether the layer clips to its shape. */
    fun setEnabled(clip: Boolean)
}

interface RenderContext

/** A nested-scroll step after a fling: [z0] gets the consumed and the available velocity and returns what it used. */
open class NestedScrollPostFling {
    open suspend fun z0(consumed: Long, available: Long): Any? = 0L
}

fun interface BoundsHolder {
    fun invoke(): Any?
}

enum class LayoutDirectionKind { Ltr, Rtl }

interface DensityProvider {
    val density: Float

    val fontScale: Float
}

interface FontResolver

object ConstraintsUtils {
    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean = androidx.compose.ui.unit.Constraints(first) == androidx.compose.ui.unit.Constraints(second)

    @JvmStatic
    fun format(constraints: Long): String = androidx.compose.ui.unit.Constraints(constraints).toString()
}

/** A layout's scroll observation, for the accessibility scroll events. */
open class ScrollObservationScope

/** The Compose view's accessibility delegate: its view [z]; [v] schedules a scroll event (none are sent here). */
open class ComposeAccessibilityDelegate(@JvmField var z: View) {
    open fun v(scope: ScrollObservationScope) {}
}
