package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Runs the billing events sent on the app's bus; it listens from its first use on. */
object BillingEvents {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    init {
        // Undispatched, so the bus has this collector before the first event is sent.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            AppEvents.flow.filterIsInstance<BillingEvent>().collect { IoLauncher.launchIo(it) }
        }
    }
}

/** A billing event: kind 0 connects to the store again (or, when connected, re-reads the product and purchases). */
class BillingEvent(
    private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val userInitiated: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                Log.i("PlainCastBilling", "event=reconnect userInitiated=$userInitiated")
                BillingManager.connectBilling()
            }
            else -> throw IllegalStateException("kind $kind")
        }
    }
}

/** The same event under the name the re-check uses. */
typealias Notification2 = BillingEvent
