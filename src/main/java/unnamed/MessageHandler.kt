package unnamed

/** Acts on the messages that a MessageDispatcher takes from its inbox, one at a time. */
fun interface MessageHandler {
    suspend fun handle(message: Any?)
}

/** Put into a dispatcher's inbox to end its worker. */
object StopSignal

/** The dispatcher's worker: hands each message of the inbox to the handler, in order, until the stop signal. */
suspend fun runDispatchLoop(owner: MessageDispatcher) {
    while (true) {
        val message = receiveFromInbox(owner)
        if (message === StopSignal) return
        try {
            owner.handler.handle(message)
        } catch (e: Exception) {
            // One failing message does not stop the ones after it.
            android.util.Log.e("PlainCast", "MessageDispatcher: " + e)
        }
    }
}
