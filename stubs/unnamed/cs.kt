// Stand-in for Play Billing's BillingClient under its short name cs. Play billing is not served here: this client
// connects at once, lists every product asked for with one offer, and answers unpaid: a purchase flow ends
// canceled (1) and no purchase is ever made. Like the real client it is open to subclasses (test code).
package unnamed

open class cs(internal val purchasesUpdated: (zs, List<kp3>?) -> Unit) {
    @Volatile var isReady = false
        protected set

    fun startConnection(listener: (zs) -> Unit) {
        isReady = true
        listener(zs(0))
    }

    open fun endConnection() {
        isReady = false
    }

    fun queryProductDetailsAsync(query: DetailsQuery, listener: (zs, DetailsResult) -> Unit) {
        if (!isReady) return listener(DISCONNECTED, DetailsResult(emptyList()))
        listener(zs(0), DetailsResult(query.productList.map { al3(it.productId, al3.Offer("offer:" + it.productId)) }))
    }

    /** No purchases: nothing is ever bought here. */
    open fun queryPurchasesAsync(productType: String, listener: (zs, List<kp3>) -> Unit) {
        if (!isReady) return listener(DISCONNECTED, emptyList())
        listener(zs(0), emptyList())
    }

    /** Answers at once; the outcome, canceled, comes to the purchases listener, as with the real client. */
    open fun launchBillingFlow(details: al3, offerToken: String): zs {
        if (!isReady) return DISCONNECTED
        purchasesUpdated(zs(1, "User canceled"), null)
        return zs(0)
    }

    open fun acknowledgePurchase(purchaseToken: String, listener: (zs) -> Unit) {
        listener(if (isReady) zs(8, "Item not owned") else DISCONNECTED)
    }

    /** QueryProductDetailsParams: the products to look up. */
    class DetailsQuery {
        var productList: List<ProductBuilder> = emptyList()
    }

    /** ProductDetailsResult: a = the products found. */
    class DetailsResult(@JvmField val a: List<al3>)

    companion object {
        private val DISCONNECTED = zs(-1, "Service disconnected")
    }
}
