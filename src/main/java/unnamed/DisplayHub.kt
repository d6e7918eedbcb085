package unnamed

import kotlinx.coroutines.channels.Channel

/** The shell core's display events: queued on [channel] for the loop [thread]; closing the channel ends the loop. */
class DisplayHub {
    @JvmField
    val channel = Channel<Any?>(Channel.UNLIMITED)

    @Volatile
    @JvmField
    var thread: Thread? = null
}
