package unnamed

class DragGestureHandler private constructor(
    private val kind: Int,
    private val timeoutMillis: Long,
    private val captured: Any?,
) : suspend (in4) -> Any? {

    constructor(start: oh3) : this(1, 0L, start)

    /**
     * Kind 0 resolves a drag against the slop within timeoutMillis. Kind 1 polls from a start
     * event.
     */
    constructor(timeoutMillis: Long, slop: ds3) : this(0, timeoutMillis, slop)

    override suspend fun invoke(scope: in4): Any? {
        return when (kind) {
            0 -> resolveKind(scope)
            else -> pollUntilTimeout(scope)
        }
    }

    suspend fun resolveKind(scope: in4): cy0 {
        val timer = captured as ds3
        val callback = qk3(5)
        callback.f = timer
        val slopEvent = hz0.e(scope, timeoutMillis, callback)
        // A drag needs a slop event and a specified offset.
        val fallbackEvent = if (slopEvent != null && (timer.e and 9223372034707292159L) != 9205357640488583168L) {
            cy0.Drag
        } else {
            // Without a drag, the first change decides. When hf2.q holds, change.a() is called and
            // the result is Up. Otherwise the result is Cancel.
            val change = scope.Y.n0.a.first()
            if (hf2.q(change)) {
                change.a()
                cy0.Up
            } else {
                cy0.Cancel
            }
        }
        return fallbackEvent
    }

    suspend fun pollUntilTimeout(scope: in4): oh3 {
        val start = captured as oh3
        scope.d()
        // Returns the first event at least 40 ms after start. For example, start 1000 returns the
        // first event with b >= 1040.
        val nextProgressInMs = start.b + 40L
        var updatedTime: oh3
        do {
            updatedTime = so4.b(scope, 3)
        } while (updatedTime.b < nextProgressInMs)
        return updatedTime
    }
}
