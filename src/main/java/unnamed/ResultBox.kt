package unnamed

/** A stage's result, null included. */
class ResultBox(@JvmField val value: Any?)
