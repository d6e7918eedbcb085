package unnamed

/** Sent on the event bus by the touch-control dialogs: the activity opens the accessibility settings. */
object DefaultEvent
