package unnamed

/** The shell core's open encoder, if any; closed (through its close()) when the core shuts down. */
class EncoderHolder {
    @Volatile
    @JvmField
    var instance: Any? = null
}
