/*
 * Handles one purchase result as a suspending check. It returns true only when the billing code is
 * 7 and the connection state still matches this request and is READY. A stale or not-ready state
 * returns false before the pending request is read. Otherwise an operation id is taken and the
 * pending request cleared; code 0 resolves entitlements and reconnects, and other codes are
 * logged.
 */
package unnamed

import android.util.Log

class PurchaseResultLogger(
    val requestId: Long,
    val billing: zs,
    val purchases: List<kp3>?,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean {
        val state = BillingManager.connectionState
        if (requestId != state.sequence) return false
        if (state.state != ConnectionState.READY) return false

        // Reuse the pending operation id, or allocate the next one.
        val operationId = state.pendingRequest
            ?: (BillingManager.lastCheckTime + 1).also { BillingManager.lastCheckTime = it }
        state.pendingRequest = null

        return when (billing.a) {
            0 -> {
                BillingManager.resolveEntitlement(
                    EntitlementSource.Update(
                        purchases.orEmpty().map { with(BillingManager) { it.toPurchaseRecord() } },
                    ),
                    operationId,
                )
                BillingManager.connectBilling()
                false
            }
            7 -> true
            else -> {
                // Code 1 is logged as CANCELED; every code other than 0, 1 and 7 is logged as
                // FAILED.
                val result = if (billing.a == 1) "CANCELED" else "FAILED"
                val purchased = DispatchersHolder2.read()
                Log.i(
                    "PlainCastBilling",
                    "op=$operationId event=purchase-result result=$result purchased=$purchased",
                )
                false
            }
        }
    }
}
