package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

/** Runs billing checks under BillingManager's lock, so a connection cannot change while one runs. */
object EntitlementContinuation {
    val worker = Worker()

    class Worker {
        suspend fun call(check: suspend () -> Boolean): Boolean = (BillingManager.mutex.value as Mutex).withLock { check() }
    }
}

/** Whether the connection numbered sequence, with this client, is still the current one. */
class IsEnabledCall(
    private val sequence: Long,
    private val client: BillingConnection,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> Boolean {
    override suspend fun invoke(): Boolean =
        BillingManager.connectionState.sequence == sequence && BillingManager.billingClient === client
}
