package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Applies the stored purchased flag to the Pro state (run on the main thread). */
class MainThreadUpdate(
    private val purchased: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = BillingManager.uiState.value
        BillingManager.uiState.value = BillingUiState(purchased, state.activatedAtMs, state.trialDaysLeft, state.websiteActivated)
    }
}
