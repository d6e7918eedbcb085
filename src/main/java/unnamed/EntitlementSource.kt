package unnamed

/** Where purchase data comes from: the store's full list (Snapshot), a purchase result (Update), or none. */
sealed class EntitlementSource {
    class Snapshot(val purchases: List<PurchaseRecord>) : EntitlementSource()

    class Update(val purchases: List<PurchaseRecord>) : EntitlementSource()

    object Unavailable : EntitlementSource()
}

/** The purchased flag and the time it was first granted (0 = never). */
data class EntitlementStatus(val purchased: Boolean, val checkTime: Long)

/** The resolved status and the purchase tokens still to acknowledge. */
data class EntitlementResult(val status: EntitlementStatus, val tokens: Set<String>)
