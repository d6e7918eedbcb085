// Stand-in for kotlin.io.encoding.Base64 (its Default instance and encode with default arguments) under the name CodecUtils.
package unnamed

import kotlin.io.encoding.Base64

object CodecUtils {
    /** The encoder for annex-B codec config and for key frames: both are kotlin's standard Base64. */
    @JvmField
    val annexB: Base64 = Base64.Default

    @JvmField
    val codecProfile: Base64 = Base64.Default

    @JvmStatic
    fun encode(base64: Base64, data: ByteArray): String = base64.encode(data)
}
