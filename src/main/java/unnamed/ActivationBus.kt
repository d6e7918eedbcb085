package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/** Where activation steps report: each outcome on [results], the last step done in [completed]. */
object ActivationBus {
    val results = Channel<ActivationOutcome>(Channel.UNLIMITED)

    val completed = MutableStateFlow<ActivationStep?>(null)

    fun complete(step: ActivationStep) {
        completed.value = step
    }
}
