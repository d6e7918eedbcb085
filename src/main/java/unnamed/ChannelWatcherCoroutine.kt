package unnamed

suspend fun notifyAndJoin(owner: MessageDispatcher) {
    // trySend does not suspend, so the stop signal is queued only if the inbox has room.
    owner.channel.trySend(StopSignal)
    owner.job.join()
}

suspend fun receiveFromInbox(owner: MessageDispatcher) = owner.channel.receive()
