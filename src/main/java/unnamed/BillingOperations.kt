package unnamed

import android.util.Log
import com.fentedor.plaincast.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

// BillingManager's members that its callers use and its own file lacks: connecting, restoring, buying, and
// the Pro state that the settings row shows.

private const val TRIAL_DAYS = 7
private const val DAY_MS = 24L * 60 * 60 * 1000

private object BillingConnectionFlows {
    val connected = MutableStateFlow(false)
    val ready = MutableStateFlow(false)
}

/** Whether the store connection is up. */
internal val BillingManager.connectedFlow get() = BillingConnectionFlows.connected

/** Whether a purchase can start: connected, with the Pro product and its offer known. */
internal val BillingManager.readyFlow get() = BillingConnectionFlows.ready

/** The Pro offer: another name for offerToken. */
internal val BillingManager.detailsFlow get() = offerToken

/** The client being connected: another name for billingClient. */
internal var BillingManager.pendingCallback: BillingConnection?
    get() = billingClient
    set(value) { billingClient = value }

/** The operation id of a purchase flow awaiting its result: kept in connectionState. */
internal var BillingManager.pendingRequest: Long?
    get() = connectionState.pendingRequest
    set(value) { connectionState.pendingRequest = value }

private val BillingManager.lock get() = mutex.value as Mutex

private fun BillingManager.nextOperationId(): Long = (lastCheckTime + 1).also { lastCheckTime = it }

/** Connects to the store; when already connected, only brings the product and the purchases up to date. */
internal suspend fun BillingManager.handleConnectBillingOperation() = lock.withLock {
    val current = billingClient
    if (connectionState.state == ConnectionState.CONNECTING) return@withLock
    if (connectionState.state == ConnectionState.READY && current != null && current.isReady) {
        onConnected(current)
        return@withLock
    }
    val id = connectionState.sequence + 1
    connectionState.sequence = id
    connectionState.state = ConnectionState.CONNECTING
    val client = cs { result, purchases ->
        IoLauncher.launchIo { if (PurchaseResultLogger(id, result, purchases).invoke()) restorePurchases() }
    }
    pendingCallback = client
    val result = suspendCancellableCoroutine { continuation -> client.startConnection { continuation.resume(it) } }
    Log.i("PlainCastBilling", "op=$id event=connect responseCode=${result.a}")
    ConnectionStateUpdate(result, id, client).invoke()
}

/** With the connection up: the Pro product and offer, then the store's purchases. */
internal suspend fun BillingManager.onConnected(client: BillingConnection) {
    pendingCallback = client
    queryProductDetails(client)
    resolveEntitlement(fetchPurchases(client), nextOperationId())
    refreshUiState()
    readyFlow.value = client.isReady && productDetails != null && offerToken.value != null
}

internal suspend fun BillingManager.handleRestorePurchasesOperation(): PurchaseRestoreResult = lock.withLock {
    val client = billingClient
    if (connectionState.state != ConnectionState.READY || client == null) return@withLock PurchaseRestoreResult.NOT_READY
    val source = fetchPurchases(client)
    if (source === EntitlementSource.Unavailable) return@withLock PurchaseRestoreResult.FAILED
    resolveEntitlement(source, nextOperationId())
    refreshUiState()
    PurchaseRestoreResult.SUCCESS
}

/** Starts the store's purchase flow for Pro. Returns the message to show (a string id), or null once the flow runs. */
internal fun BillingManager.launchPurchase(): Int? {
    val client = billingClient
    val details = productDetails
    val offer = offerToken.value
    if (connectionState.state != ConnectionState.READY || client == null || details == null || offer == null) {
        return R.string.billing_not_ready
    }
    val operationId = nextOperationId()
    pendingRequest = operationId
    Log.i("PlainCastBilling", "op=$operationId event=purchase-start")
    val result = client.launchBillingFlow(details, offer)
    if (result.a != 0) {
        pendingRequest = null
        Log.i("PlainCastBilling", "op=$operationId event=purchase-launch-failed responseCode=${result.a}")
        return R.string.billing_not_ready
    }
    return null
}

internal suspend fun BillingManager.fetchProductDetails(client: BillingConnection, request: cs.DetailsQuery) =
    suspendCancellableCoroutine { continuation ->
        client.queryProductDetailsAsync(request) { result, details -> continuation.resume(result to details) }
    }

internal suspend fun BillingManager.acknowledgePurchase(token: String): Boolean {
    val client = billingClient ?: return false
    return suspendCancellableCoroutine { continuation -> client.acknowledgePurchase(token) { continuation.resume(it.a == 0) } }
}

private suspend fun BillingManager.fetchPurchases(client: BillingConnection): EntitlementSource =
    suspendCancellableCoroutine { continuation ->
        client.queryPurchasesAsync("inapp") { result, purchases ->
            continuation.resume(
                if (result.a == 0) EntitlementSource.Snapshot(purchases.map { it.toPurchaseRecord() })
                else EntitlementSource.Unavailable
            )
        }
    }

/** Recounts the Pro state from the stored values: the purchase, the website activation and the trial's days left. */
internal suspend fun BillingManager.refreshUiState() {
    val purchased = DispatchersHolder2.read() as Boolean
    val checkTime = (IoDispatchers.read() as Number).toLong()
    val trialStart = (DispatchersHolder.checkPending() as Number).toLong()
    val website = InstallationStore.load()
    uiState.value = BillingUiState(
        purchased,
        if (purchased) checkTime else website.activatedAtMs,
        trialDaysLeft(trialStart),
        website.activatedAtMs > 0L,
    )
}

/** Days of the 7-day trial left; a trial not yet stamped has them all, a clock set before the stamp none. */
private fun trialDaysLeft(trialStart: Long): Int {
    if (trialStart == 0L) return TRIAL_DAYS
    val elapsed = System.currentTimeMillis() - trialStart
    if (elapsed < 0L) return 0
    val used = elapsed / DAY_MS
    return (TRIAL_DAYS - used).coerceIn(0L, TRIAL_DAYS.toLong()).toInt()
}
