// Stand-in for Compose text's android TextLayout (internal there) under the name PlatformTextLayout: an
// android.text.Layout with the line end and the horizontal positions of an offset; and for a suspend function
// that consumes an amount and tells what it used (SuspendAccumulator).
package unnamed

import android.text.Layout

open class PlatformTextLayout(@JvmField val layout: Layout) {
    fun lineEnd(line: Int): Int = layout.getLineEnd(line)

    /** The x of [offset] on its line; [upstream] takes an offset at a line's start as the previous line's end. */
    fun primaryOffset(offset: Int, upstream: Boolean): Float = layout.getPrimaryHorizontal(offset)

    fun secondaryOffset(offset: Int, upstream: Boolean): Float = layout.getSecondaryHorizontal(offset)
}

fun interface SuspendAccumulator {
    suspend fun invoke(amount: Float): Float
}
