package unnamed

/** A resolved wireless-debugging endpoint. */
class ResolvedEndpoint {
    lateinit var host: String
    var port: Int = 0
}

/** Another name for ResolvedEndpoint. */
typealias AdbEndpoint = ResolvedEndpoint
