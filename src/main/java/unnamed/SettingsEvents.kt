package unnamed

/** Sent on the event bus by the settings' debug rows: a switch was flipped. */
class ToggleEvent

/** Sent on the event bus by the settings' debug rows: a row was clicked. */
class ClickEvent

/** Sent on the event bus by the settings' debug rows: the state shown should be read again. */
class RefreshEvent
