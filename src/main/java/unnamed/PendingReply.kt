package unnamed

/** The browser session that an approval waits on (MultiStepCoroutine kind 7). */
typealias PendingReply = WebSocketSessionHandler

/** Waits until the browser's connection is closed. */
suspend fun PendingReply.await() {
    session.closeReason.await()
}
