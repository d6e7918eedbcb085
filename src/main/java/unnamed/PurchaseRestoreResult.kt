package unnamed

/** How a restore of purchases ended. */
enum class PurchaseRestoreResult {
    SUCCESS,
    FAILED,
    NOT_READY,
}
