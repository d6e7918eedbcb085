/*
 * Works as a suspending pointer-input step whose behavior depends on the constructor used. The
 * start-change constructor sets kind 1, which polls events until 40 ms after that change. The slop
 * constructor sets kind 0, which waits for touch slop within a timeout and then picks drag, up or
 * cancel.
 */
package unnamed

class DragGestureHandler private constructor(
    private val kind: Int,
    private val timeoutMillis: Long,
    private val captured: Any?,
) : suspend (PointerEventAwaitScope) -> Any? {

    constructor(start: PointerInputChange) : this(1, 0L, start)

    constructor(timeoutMillis: Long, slop: TouchSlopState) : this(0, timeoutMillis, slop)

    override suspend fun invoke(scope: PointerEventAwaitScope): Any? {
        return when (kind) {
            // Kind 0 is set only by the slop constructor, so the cast of captured in resolveKind
            // matches; every other kind takes the polling path.
            0 -> resolveKind(scope)
            else -> pollUntilTimeout(scope)
        }
    }

    suspend fun resolveKind(scope: PointerEventAwaitScope): DragOutcome {
        val timer = captured as TouchSlopState
        val callback = TouchSlopCallback(5)
        callback.f = timer
        val slopEvent = TouchSlopWaiter.e(scope, timeoutMillis, callback)
        // A drag needs a slop event and a specified offset.
        val fallbackEvent = if (slopEvent != null && (timer.e and 9223372034707292159L) != 9205357640488583168L) {
            DragOutcome.Drag
        } else {
            val change = scope.Y.n0.a.first()
            // With no qualifying slop event, the first change decides the result: if hf2.q accepts
            // it, a() is called on it and the result is Up; otherwise it is Cancel.
            if (hf2.q(change)) {
                change.a()
                DragOutcome.Up
            } else {
                DragOutcome.Cancel
            }
        }
        return fallbackEvent
    }

    suspend fun pollUntilTimeout(scope: PointerEventAwaitScope): PointerInputChange {
        val start = captured as PointerInputChange
        scope.d()
        val nextProgressInMs = start.b + 40L
        var updatedTime: PointerInputChange
        // Keeps awaiting until an event's b reaches start.b + 40; for example, start.b 100 returns
        // the first event whose b is at least 140.
        do {
            updatedTime = PointerEventAwaiter.b(scope, 3)
        } while (updatedTime.b < nextProgressInMs)
        return updatedTime
    }
}
