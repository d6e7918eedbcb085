package unnamed

import android.content.Context
import java.io.File

object FileLoader {
    /** The text of the app's file [name] (in its files directory), or null when there is none. */
    @JvmStatic
    fun loadOrNull(context: Context, name: String): String? =
        File(context.filesDir, name).takeIf { it.isFile }?.readText()

    /** kotlin.collections.AbstractList's element index check, which the list views call under this name. */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** kotlin.collections.AbstractList's range check for a view [fromIndex, toIndex) of a list of [size]. */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    /**
     * The cursor's rectangle at [offset] in a text field [width] wide. No text is laid out here, so the cursor
     * sits at the start whatever the layout.
     */
    @JvmStatic
    fun cursorBounds(scope: PlacementScope, offset: Int, text: TransformedContent, layout: LayoutResult?, rtl: Boolean, width: Int): Bounds =
        Bounds.ZERO

    /** Compose's PointerId.toString for a pointer id. */
    @JvmStatic
    fun formatId(id: Long): String = "PointerId(value=$id)"

    /**
     * A selection's sub-selections, one per selectable: for each info that [takesPart] accepts, [keyOf] gives the
     * key and [subSelection] the value.
     */
    @JvmStatic
    fun buildSubSelections(
        selection: SelectionState, infos: List<*>, keyOf: UnaryFunction, takesPart: UnaryFunction, subSelection: UnaryFunction,
    ): LongObjectMap {
        val map = LongObjectMap()
        for (info in infos) {
            if (takesPart.invoke(info) == true) map.set(keyOf.invoke(info) as Long, subSelection.invoke(info))
        }
        return map
    }
}
