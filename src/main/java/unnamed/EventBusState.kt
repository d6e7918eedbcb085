/*
 * Holds process-wide singletons that are created once, on first access. They are a helper wired
 * with a handler, a conflated channel and an unset started flag, plus a shared event flow, a
 * default limiter and an atomic sequence counter.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

internal object EventBusState {
    val sharedChannel = run {
        val action = HandlerAction(27)
        val helper = InputConnectionHelper('\u0000', 26)
        helper.handler = ConnectionHandler(action, HandlerState())
        helper.channel = Channel<Any?>(Channel.CONFLATED)
        helper.started = AtomicBoolean()
        helper
    }
    val eventFlow = MutableSharedFlow<Any?>()
    val defaultLimiter = EventAction(0)
    val sequenceCounter = AtomicLong()
}
