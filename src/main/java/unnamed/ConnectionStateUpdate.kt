/*
 * Applies the outcome of one billing connection attempt to BillingManager's shared state and
 * flows, counting owner.a equal to 0 as success, and returns whether the connection is now ready.
 */
package unnamed

class ConnectionStateUpdate(
    private val owner: zs,
    private val requestId: Long,
    private val callback: BillingConnection,
) {

    suspend operator fun invoke(): Boolean {
        val isConnected = owner.a == 0
        val billingState: BillingState = BillingManager.connectionState
        // A reply whose requestId no longer matches the current sequence, or that arrives when the
        // state is not CONNECTING, is stale and returns false without touching any state.
        if (requestId != billingState.sequence || billingState.state != ConnectionState.CONNECTING) {
            return false
        }
        billingState.state = if (isConnected) ConnectionState.READY else ConnectionState.DISCONNECTED
        BillingManager.connectedFlow.value = isConnected
        if (isConnected) {
            BillingManager.onConnected(callback)
        } else {
            callback.endConnection()
            BillingManager.pendingCallback = null
            BillingManager.pendingRequest = null
            BillingManager.detailsFlow.value = null
            BillingManager.connectedFlow.value = false
            BillingManager.readyFlow.value = false
        }
        return isConnected
    }
}
