package unnamed

object NotificationHelper {
    /** Sends on the app's event bus (AppEvents). */
    @JvmStatic
    fun post(event: Any?) = AppEvents.send(event)

    /** Also the layout node's setters under this name (DropdownPopupContent). */
    @JvmField val setMeasurePolicy = NodeSetter.MEASURE_POLICY
    @JvmField val setLocals = NodeSetter.LOCALS
    @JvmField val setKeyHash = NodeSetter.KEY_HASH
    @JvmField val setModifier = NodeSetter.MODIFIER
}
