/*
 * Looks up a text offset's position through a PlatformTextLayout and keeps only the last result,
 * under a packed key, so a repeated query for the same index and variant skips the layout call.
 * accumulate and measureOffset cast layout to different types, so which of them works depends on
 * what layout holds.
 */
package unnamed

class LineOffsetCalculator {
    /**
     * -1 never matches a key, since index*4 plus 0..3 is non-negative for a non-negative index.
     */
    var cachedOffset = -1
    var cachedValue = 0f
    var layout: Any? = null

    fun measureOffset(horizontal: Boolean, cache: Boolean, index: Int, primary: Boolean): Float {
        val cursorRect = (layout as PlatformTextLayout)
        // Only horizontal queries check whether the index sits exactly at its line's start or end.
        val slop = if (horizontal) {
            val line = LineUtils.lineForOffset(cursorRect.layout, index, horizontal)
            val lineStart = cursorRect.layout.getLineStart(line)
            val lineEnd = cursorRect.lineEnd(line)
            index == lineStart || index == lineEnd
        } else false
        // Cache key: four variants per index
        val i = (index * 4) + when (primary) {
            true -> if (slop) 0 else 1
            false -> if (slop) 2 else 3
        }

        if (cachedOffset != i) {
            val offset = if (primary) cursorRect.primaryOffset(index, horizontal)
            else cursorRect.secondaryOffset(index, horizontal)

            // With cache false the value is returned but the stored entry is left as it was.
            if (cache) {
                cachedOffset = i
                cachedValue = offset
            }

            return offset
        } else return cachedValue
    }

    suspend fun accumulate(amount: Float) {
        val delta = (layout as SuspendAccumulator).invoke(amount)
        // Shifts the cached value while keeping the key, so the next hit on that key returns the
        // shifted number.
        cachedValue += delta
    }
}
