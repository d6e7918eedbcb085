package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The Pro row's purchase: kind 2 starts the store's purchase flow, shows its message (or none), then ends busy. */
class BillingLambda(
    private val message: MutableValue,
    private val busy: MutableValue,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            2 -> try {
                message.value = BillingManager.launchPurchase()
            } finally {
                busy.value = false
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}
