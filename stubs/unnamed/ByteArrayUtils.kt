// Stand-in for kotlin.collections' copyOfRange (ArraysKt) under the name ByteArrayUtils.
package unnamed

object ByteArrayUtils {
    @JvmStatic
    fun copyRange(data: ByteArray, fromIndex: Int, toIndex: Int): ByteArray = data.copyOfRange(fromIndex, toIndex)
}
