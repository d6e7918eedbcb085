// Stand-in for the pieces LazyCameraValue's other blocks read, under invented names: a state that recomposes when
// set (RefreshTrigger), a ViewModelStore (ClosureSet) and its owner (StoreOwner), a ViewModel over androidx
// lifecycle's (StoreViewModel) and navigation's NavControllerViewModel (NavStoreViewModel), something that can be
// invalidated (Invalidatable), and a queue of outgoing frames: its owner (QueuedFrameSource), the queues and
// their counts (FrameQueues), a queued frame (QueuedFrame) and its type (FrameType).
package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class RefreshTrigger {
    @JvmField
    val trigger = MutableStateFlow<Any?>(null)
}

/** ViewModels by key. */
class ClosureSet {
    @JvmField
    val entries = LinkedHashMap<String, Any?>()
}

class StoreOwner {
    @JvmField
    var store: Any? = ClosureSet()
}

abstract class StoreViewModel : ViewModel()

/** The navigation controller's ViewModel. */
class NavStoreViewModel : StoreViewModel()

fun interface Invalidatable {
    fun invalidate()
}

enum class FrameType { CONTROL, DATA }

class QueuedFrame(@JvmField val type: FrameType, @JvmField val payload: Any?)

/** Raw data waiting to go out ([dataQueue]) and frames ([frameQueue]), with the frames counted by type. */
class FrameQueues {
    @JvmField
    val dataQueue = ItemDeque()

    @JvmField
    val frameQueue = ItemDeque()

    @JvmField
    var controlCount = 0

    @JvmField
    var dataCount = 0
}

class QueuedFrameSource {
    @JvmField
    val buffer = FrameQueues()
}
