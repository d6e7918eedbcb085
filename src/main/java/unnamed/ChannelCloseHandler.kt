/*
 * Tears down the owner connection when switchingId is 0: marks it CLOSED, drops it from its
 * registry, completes its closed signal and cancels its scope. Any other id returns
 * owner.completed, read under the owner's lock.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.cancel

class ChannelCloseHandler(val switchingId: Int) : (Any?) -> Any? {
    /**
     * Must be assigned before invoke, or the lateinit access throws.
     */
    lateinit var owner: ConnectionWrapper

    override fun invoke(p: Any?): Any? {
        when (switchingId) {
            0 -> {
                synchronized(owner.lock) {
                    owner.state = ConnectionState2.CLOSED
                    Log.d("CXCP", "$owner is closed")
                }
                val server = owner.registry
                Log.d("CXCP", "$owner finalized")

                synchronized(server.lock) {
                    server.connections.remove(owner)
                }

                // Completion comes after the registry removal, so anyone awaiting closed finds the
                // connection already gone from the registry.
                owner.closed.complete(Unit)
                owner.scope.cancel()
            }

            else -> {
                synchronized(owner.lock) { return owner.completed }
            }
        }

        return Unit
    }
}
