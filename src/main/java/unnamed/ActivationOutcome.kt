package unnamed

/** The outcome of an activation step run for request [id]. */
class ActivationOutcome {
    var id: Long = 0L
    var result: Result<Any?>? = null
}
