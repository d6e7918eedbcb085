// Stand-in for Play Billing's BillingClient under its short name cs. Play billing is not served here: this client
// connects at once, lists every product asked for with one offer, and answers unpaid: a purchase flow ends
// canceled (1) and no purchase is ever made. Only test code may set `paid`, and then a purchase flow buys.
package unnamed

class cs(private val purchasesUpdated: (zs, List<kp3>?) -> Unit) {
    @Volatile var isReady = false
        private set

    fun startConnection(listener: (zs) -> Unit) {
        isReady = true
        listener(zs(0))
    }

    fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(query: DetailsQuery, listener: (zs, DetailsResult) -> Unit) {
        if (!isReady) return listener(DISCONNECTED, DetailsResult(emptyList()))
        listener(zs(0), DetailsResult(query.productList.map { al3(it.productId, al3.Offer("offer:" + it.productId)) }))
    }

    fun queryPurchasesAsync(productType: String, listener: (zs, List<kp3>) -> Unit) {
        if (!isReady) return listener(DISCONNECTED, emptyList())
        listener(zs(0), if (paid) owned.map { (id, ack) -> purchase(id, ack) } else emptyList())
    }

    /** Answers at once; the outcome comes to the purchases listener, as with the real client. */
    fun launchBillingFlow(details: al3, offerToken: String): zs {
        if (!isReady) return DISCONNECTED
        when {
            !paid -> purchasesUpdated(zs(1, "User canceled"), null)
            owned.containsKey(details.c) -> purchasesUpdated(zs(7, "Item already owned"), null)
            else -> {
                owned[details.c] = false
                purchasesUpdated(zs(0), listOf(purchase(details.c, false)))
            }
        }
        return zs(0)
    }

    fun acknowledgePurchase(purchaseToken: String, listener: (zs) -> Unit) {
        if (!isReady) return listener(DISCONNECTED)
        owned.keys.filter { "token:$it" == purchaseToken }.forEach { owned[it] = true }
        listener(zs(0))
    }

    /** QueryProductDetailsParams: the products to look up. */
    class DetailsQuery {
        var productList: List<ProductBuilder> = emptyList()
    }

    /** ProductDetailsResult: a = the products found. */
    class DetailsResult(@JvmField val a: List<al3>)

    companion object {
        private val DISCONNECTED = zs(-1, "Service disconnected")

        /** False: every purchase flow ends unpaid. Test code alone sets it. */
        @Volatile @JvmStatic var paid = false

        /** Product id to acknowledged, for what was bought while paid. */
        private val owned = java.util.concurrent.ConcurrentHashMap<String, Boolean>()

        private fun purchase(id: String, acknowledged: Boolean) = kp3(
            org.json.JSONObject()
                .put("productIds", org.json.JSONArray().put(id))
                .put("purchaseState", 0)
                .put("purchaseToken", "token:$id")
                .put("acknowledged", acknowledged)
                .toString()
        )
    }
}
