package unnamed

/** A finished command: its exit code (-1 when it did not finish) and its output. */
data class ExecResult(val exitCode: Int, val message: String) {
    val output: String get() = message
}
