package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the parallel screen's core has been activated on this phone. */
enum class ActivationStatus {
    NOT_ACTIVATED,
    ACTIVATED,
}

/** The parallel screen's activation status, as the Start control and the set-up screens read it. */
object ActivationState {
    @JvmField
    val status = MutableStateFlow(ActivationStatus.NOT_ACTIVATED)
}

/** Asks for the parallel screen's activation. */
object ActivationRequest

/** Asks for the parallel screen's activation after adb pairs with the wireless-debugging pairing [code]. */
class PairingCode(val code: String)

/** Where activation requests are sent. */
object ActivationEvents {
    @JvmField
    val channel = Channel<Any>(Channel.UNLIMITED)
}

/** Whether the parallel screen may be started without the set-up wizard: Shizuku runs and has granted this app. */
object ParallelPermissions {
    fun isGranted(): Boolean = runCatching { ShizukuState.isReady() }.getOrDefault(false)
}

/** What the Start control sends on the event bus for the parallel feature. */
class StartParallelEvent
