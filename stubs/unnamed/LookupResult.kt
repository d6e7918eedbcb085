// Stand-in for a pair of values as library code keeps them (typesafe config's ResolveResult and
// ResolveSource.ValueWithPath, emoji2's EmojiEditTextHelper.HelperInternal19 with its edit text and text watcher),
// and for zxing's UPCEANExtension5Support (decodeRow), under the name LookupResult. [kind] says which it is.
package unnamed

class LookupResult(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) {
    /** A five-digit extension read after the start guard at [startRange]. */
    @Throws(DecodeException::class)
    fun decodeRow(rowNumber: Int, row: BitRow, startRange: IntArray): ScanResult = ProductCodeReader.decodeFiveDigits(rowNumber, row, startRange)

    override fun toString(): String = "($first, $second)"

    companion object {
        /** ResolveResult.make: the context, then the value. */
        @JvmStatic
        fun of(first: Any?, second: Any?): LookupResult = LookupResult(21, first, second)
    }
}
