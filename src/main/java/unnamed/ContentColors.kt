package unnamed

/** Annex-B helpers for the H.264 stream. */
object ContentColors {
    /** The NAL unit behind a 4-byte start code, as MediaFormat's csd buffers take it. */
    @JvmStatic
    fun prepare(nal: ByteArray): ByteArray = byteArrayOf(0, 0, 0, 1) + nal
}
