package unnamed

/** A change of the shell core's connection: [a] its sequence number, [b] the new state. */
class HeartbeatEvent {
    @JvmField
    var a: Long = 0L

    @JvmField
    var b: ConnectionState? = null
}
