/*
 * At construction, creates an unbounded channel (Int.MAX_VALUE is Channel.UNLIMITED) and launches
 * runDispatchLoop in the given scope. The loop's job is tied to that scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class MessageDispatcher(scope: CoroutineScope, val handler: MessageHandler) {
    val provider: () -> Any?
    val channel: Channel<Any?>
    val job: Job

    init {
        this.provider = ProviderLambda(22)
        this.channel = Channel(Int.MAX_VALUE)
        this.job = scope.launch { runDispatchLoop(this@MessageDispatcher) }
    }
}
