package unnamed

/** A purchase as the entitlement check reads it: its products, state, token and whether it is acknowledged. */
data class PurchaseRecord(
    val products: Set<String>,
    val state: PurchaseState,
    val token: String,
    val acknowledged: Boolean,
)

enum class PurchaseState {
    PURCHASED,
    PENDING,
    OTHER,
}
