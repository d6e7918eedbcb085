/*
 * Tracks purchase state for one pro product and turns billing purchase data into a stored
 * entitlement flag. Purchases are mapped to PurchaseRecord values, and resolveEntitlement filters
 * them to decide whether the product is owned. It then acknowledges any unacknowledged tokens and
 * writes back the stored purchased flag and first-purchase time. queryProductDetails loads the
 * product's details and offer token into shared state that observers read, and connection and
 * restore work runs through ScopeRunner.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withTimeoutOrNull

internal object BillingManager {
    private const val plainCastProProductId = "plain_cast_pro"
    val uiState = MutableStateFlow(BillingUiState(false, 0L, 7, false))
    val offerToken = MutableStateFlow<String?>(null)
    val loading = MutableStateFlow(false)
    val querying = MutableStateFlow(false)
    val mutex = LockHolder(19).apply { value = Mutex() }

    val connectionState = BillingState(state = ConnectionState.DISCONNECTED)


    var billingClient: cs? = null

    /**
     * Set by queryProductDetails to the returned entry whose id matches the pro product, or to
     * null when no entry matches.
     */
    var productDetails: al3? = null

    var lastCheckTime: Long = 0L

    suspend fun connectBilling() {
        ScopeRunner.runInScope { handleConnectBillingOperation() }
    }

    suspend fun restorePurchases(): PurchaseRestoreResult {
        return ScopeRunner.runInScope { handleRestorePurchasesOperation() }
    }
    /**
     * Builds a record from the purchase JSON. The token falls back from "token" to
     * "purchaseToken", and a missing "acknowledged" key counts as acknowledged, so such a purchase
     * is never queued for acknowledgement.
     */
    fun kp3.toPurchaseRecord(): PurchaseRecord {
        val productSet = a().toSet()
        val json = c
        // A raw purchase state of 4 means pending; anything else counts as purchased.
        val purchaseState = if (json.optInt("purchaseState", 1) != 4) 1 else 2
        return PurchaseRecord(
            products = productSet,

            state = when (purchaseState) {
                1 -> PurchaseState.PURCHASED
                2 -> PurchaseState.PENDING
                else -> PurchaseState.OTHER
            },
            token = json.optString("token", json.optString("purchaseToken")),
            acknowledged = json.optBoolean("acknowledged", true)
        )
    }

    /**
     * Reads the stored flag and check time, derives a new status from the source, and acknowledges
     * each pending token. It writes back only the values that changed and returns the computed
     * result.
     */
    suspend fun resolveEntitlement(source: EntitlementSource, operationId: Long): EntitlementResult? {
        val localStatus = EntitlementStatus(
            purchased = DispatchersHolder2.read() as Boolean,
            checkTime = (IoDispatchers.read() as Number).toLong()
        )
        val now = System.currentTimeMillis()
        val candidate = when (source) {
            // Unavailable keeps the stored status as it is and acknowledges nothing.
            EntitlementSource.Unavailable -> EntitlementResult(localStatus, emptySet())
            is EntitlementSource.Update, is EntitlementSource.Snapshot -> {
                val records = when (source) {
                    is EntitlementSource.Snapshot -> source.purchases
                    is EntitlementSource.Update -> source.purchases
                    EntitlementSource.Unavailable -> emptyList()
                }
                // A purchase counts only if it is purchased, includes the pro product id and has a
                // non-blank token.
                val validPurchases = records.filter { purchase ->
                    purchase.state == PurchaseState.PURCHASED &&
                        plainCastProProductId in purchase.products &&
                        !purchase.token.isBlank()
                }
                // A snapshot is authoritative and can turn a stored true into false when no valid
                // purchase is present. An update only adds, so a stored true stays true.
                val purchased = when (source) {
                    is EntitlementSource.Snapshot -> validPurchases.isNotEmpty()
                    else -> localStatus.purchased || validPurchases.isNotEmpty()
                }
                // The check time is stamped once: a stored 0 with purchased true becomes now, and
                // a stored nonzero time is kept even if purchased turns false.
                val checkTime = if (purchased && localStatus.checkTime == 0L) now else localStatus.checkTime
                EntitlementResult(
                    EntitlementStatus(purchased, checkTime),
                    validPurchases.filterNot { it.acknowledged }.map { it.token }.toSet()
                )
            }
        }

        // Each acknowledgement gets 15000 ms, and a timeout yields null, which is logged as
        // success=false. The loop goes on, and the status is written whatever the acknowledgements
        // return.
        for (token in candidate.tokens) {
            val acknowledged = withTimeoutOrNull(15000L) { acknowledgePurchase(token) }
            Log.i("PlainCastBilling", "op=$operationId event=ack success=${acknowledged ?: false}")
        }
        // Writing only changed values means an unchanged status causes no store writes.
        if (candidate.status.checkTime != localStatus.checkTime) {
            IoDispatchers.write(candidate.status.checkTime)
        }
        if (candidate.status.purchased != localStatus.purchased) {
            DispatchersHolder2.write(candidate.status.purchased)
        }

        val requestKind = when (source) {
            is EntitlementSource.Update -> "UPDATE"
            is EntitlementSource.Snapshot -> "SNAPSHOT"
            EntitlementSource.Unavailable -> "UNAVAILABLE"
        }
        val purchaseStates = when (source) {
            is EntitlementSource.Update -> source.purchases
            is EntitlementSource.Snapshot -> source.purchases
            EntitlementSource.Unavailable -> emptyList()
        }
        // Pending purchases of the pro product are counted only for the log line and never set
        // purchased.
        val pendingCount = purchaseStates.count { purchase ->
            plainCastProProductId in purchase.products && purchase.state == PurchaseState.PENDING
        }
        Log.i("PlainCastBilling", "op=$operationId event=entitlement source=$requestKind beforePurchased=${localStatus.purchased} purchased=${candidate.status.purchased} ackRequired=${candidate.tokens.size} pendingCount=$pendingCount")
        return candidate
    }

    /**
     * Keeps querying true for the whole call and resets it in finally, even when a check throws or
     * the coroutine is cancelled.
     */
    suspend fun queryProductDetails(client: cs) {
        querying.value = true
        try {
            val product = ProductBuilder().apply {
                productId = plainCastProProductId
                productType = "inapp"
            }
            val params = listOf(product)
            // These checks throw IllegalArgumentException before any request is sent, and
            // play_pass_subs entries are left out when comparing product types.
            if (params.isEmpty()) {
                throw IllegalArgumentException("Product list cannot be empty.")
            }
            val productTypes = HashSet<String>()
            for (item in params) {
                if ("play_pass_subs" != item.productType) {
                    productTypes.add(item.productType)
                }
            }
            if (productTypes.size > 1) {
                throw IllegalArgumentException("All products should be of the same product type.")
            }
            val immutableProducts = wf5.m(params)
                ?: throw IllegalArgumentException("Product list must be set to a non empty list.")
            val request = cs.DetailsQuery().apply { productList = immutableProducts }
            // On timeout the result is null and nothing changes, so productDetails and offerToken
            // keep their earlier values.
            val result = withTimeoutOrNull(15000L) {
                fetchProductDetails(client, request)
            }
            if (result != null) {
                val billingResult = result.first
                val details = result.second
                Log.i("IAPTEST", "queryProductDetails responseCode=${billingResult.a} count=${details.a.size}")
                // Only response code 0 replaces the details. Any other code is logged and
                // reported, and the earlier values stay.
                if (billingResult.a == 0) {
                    productDetails = details.a.firstOrNull { it.c == plainCastProProductId }
                    offerToken.value = productDetails?.a()?.a
                } else {
                    val message = "Query product details failed: ${billingResult.c}"
                    Log.e("PlainCast", message)
                    ErrorLogger.log(message)
                }
            }
        } finally {
            querying.value = false
        }
    }
}
