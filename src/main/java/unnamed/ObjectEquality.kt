package unnamed

object ObjectEquality {
    /** Sends on the app's event bus (AppEvents). */
    @JvmStatic
    fun sendEvent(event: Any?) = AppEvents.send(event)

    /** Equality that allows nulls (kotlin's Intrinsics.areEqual). */
    @JvmStatic
    fun equal(first: Any?, second: Any?): Boolean = first == second

    /** Another name for equal. */
    @JvmStatic
    fun isEqual(first: Any?, second: Any?): Boolean = first == second
}
