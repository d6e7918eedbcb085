// Stand-in for Compose layout's placement and text field scrolling that ServerConfig 2 and its last body use: a
// placeable (PlacedContent), the placement scope (PlacementScope; nothing is drawn, a place only records where), a
// scroll node with its scroll state (ScrollLayoutNode), the text field's scroll position (ScrollPosition, kept so
// the cursor stays in view) with its axis (ScrollAxis), measurer (Measurer), transformed text (TransformedContent)
// and layout (LayoutResult, LayoutResultProxy), and a lazy list's content scope (ListContentScope) with the
// composable blocks it holds (ComposableBlock, Compose's ComposableLambdaImpl under that name).
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState

/** A measured child: its size, and where it was last placed. */
class PlacedContent(@JvmField val width: Int, @JvmField val height: Int) {
    @JvmField var x: Int = 0
    @JvmField var y: Int = 0
}

open class PlacementScope {
    @JvmField var motionFrameOfReference: Boolean = false

    /** Set while a placement block runs. */
    @JvmField var isPlacing: Boolean = false

    companion object {
        @JvmStatic
        fun place(scope: PlacementScope, item: PlaceableItem, x: Int, y: Int) {
            item.x = x
            item.y = y
        }

        @JvmStatic
        fun placeRelative(scope: PlacementScope, placeable: PlacedContent, x: Int, y: Int) {
            placeable.x = x
            placeable.y = y
        }

        @JvmStatic
        fun placeRelativeWithLayer(scope: PlacementScope, placeable: PlacedContent, x: Int, y: Int) =
            placeRelative(scope, placeable, x, y)
    }
}

/** A scroll modifier's node: its scroll state and direction. */
class ScrollLayoutNode(@JvmField val scrollState: ScrollValue, @JvmField val isVertical: Boolean) {
    /** ScrollState: the scroll value in pixels. */
    class ScrollValue(@JvmField val valueState: MutableIntState)
}

enum class ScrollAxis { Vertical, Horizontal }

/** A text layout as the scroller reads it. */
interface LayoutResult

class LayoutResultProxy(@JvmField val value: LayoutResult?)

/** The text as shown after its visual transformation. */
class TransformedContent(@JvmField val text: CharSequence)

/** TextFieldScrollerPosition: how far the field's content is scrolled. */
class ScrollPosition(@JvmField val offset: MutableFloatState) {
    @JvmField var maximum: Float = 0f

    /** Scrolls just enough that [cursor] is in view in a container of [containerSize] showing [contentSize]. */
    fun update(axis: ScrollAxis, cursor: Bounds, containerSize: Int, contentSize: Int) {
        maximum = (contentSize - containerSize).coerceAtLeast(0).toFloat()
        val start = if (axis == ScrollAxis.Vertical) cursor.top else cursor.left
        val end = if (axis == ScrollAxis.Vertical) cursor.bottom else cursor.right
        var value = offset.floatValue
        if (end > value + containerSize) value = end - containerSize
        if (start < value) value = start
        offset.floatValue = value.coerceIn(0f, maximum)
    }
}

/** A text field's scroll layout: where the cursor is and how it finds the text layout. */
class Measurer(
    @JvmField val cursorOffset: Int,
    @JvmField val scrollPosition: ScrollPosition,
    @JvmField val transformed: TransformedContent,
    @JvmField val layoutResultProvider: () -> Any?,
)

/** ComposableLambdaImpl under the name the list and dropdown code uses. */
open class ComposableBlock(key: Int, block: Any?, tracked: Boolean) : ContentLambda(key, block, tracked) {
    /** Another name for invoke(composer, changed). */
    fun render(composer: Any?, changed: Int): Any? = invoke(composer, changed)
}

/** LazyListScope: the items added, in order. */
class ListContentScope {
    @JvmField val items = ArrayList<Any?>()

    companion object {
        @JvmStatic
        fun addItem(scope: ListContentScope, content: ComposableBlock) {
            scope.items.add(content)
        }
    }
}
