package unnamed

/** The shell core's open encoder, if any; closed (through its close()) when the core shuts down. */
class EncoderHolder {
    @Volatile
    @JvmField
    var instance: Any? = null

    /** The stream the encoder feeds, and the codec last announced for it (DispatchLambda 3). */
    @JvmField
    var stream: StreamIdentity? = null

    @JvmField
    var videoCodec: com.fentedor.plain.httpserver.models.ScreenMirrorVideoCodec? = null
}
