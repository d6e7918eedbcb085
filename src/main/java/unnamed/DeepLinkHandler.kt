package unnamed

/** Brings the Pro state up to date: recounts it from the stored values, then connects to the store. */
object DeepLinkHandler {
    suspend fun execute() {
        BillingManager.refreshUiState()
        BillingManager.connectBilling()
    }
}
