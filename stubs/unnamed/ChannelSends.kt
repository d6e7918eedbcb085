// Stand-in for kotlinx.coroutines' Channel.trySend with ChannelResult.isSuccess (mangled names Java cannot call)
// under the name ChannelSends.
package unnamed

import kotlinx.coroutines.channels.SendChannel

object ChannelSends {
    /** Sends without suspending; false when the channel is full or closed. */
    @JvmStatic
    fun trySend(channel: SendChannel<Any?>, element: Any?): Boolean = channel.trySend(element).isSuccess
}
