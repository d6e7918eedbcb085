package unnamed

suspend fun notifyAndJoin(owner: MessageDispatcher) {
    // trySend does not suspend, so the stop signal is queued only if the inbox has room.
    owner.inbox.trySend(StopSignal)
    owner.worker.join()
}

suspend fun receiveFromInbox(owner: MessageDispatcher) = owner.inbox.receive()
