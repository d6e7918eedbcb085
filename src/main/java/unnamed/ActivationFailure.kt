package unnamed

/** Why activating the parallel screen failed, read from the failure's code (its text up to ':'). */
enum class ActivationFailure {
    NO_SERVICE,
    BAD_CODE,
    CONNECT_FAILED,
    NOT_REACHABLE,
    CORE_FAILED,
    SHIZUKU_DEAD,
    UNKNOWN;

    companion object {
        fun parse(code: String?): ActivationFailure {
            val tag = code?.trim()?.substringBefore(':') ?: return UNKNOWN
            // A Shizuku that does not answer in time is told like one that stopped: restart it.
            if (tag == "SHIZUKU_TIMEOUT") return SHIZUKU_DEAD
            return entries.firstOrNull { it.name == tag } ?: UNKNOWN
        }
    }
}
