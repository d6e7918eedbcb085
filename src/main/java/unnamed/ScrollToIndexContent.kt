package unnamed

import kotlinx.coroutines.CoroutineScope

/** A list item's slot (kind 1) with the scope and index it was made for; it draws nothing of its own. */
class ScrollToIndexContent(@JvmField val kind: Int) : Lambda2 {
    @JvmField var scope: CoroutineScope? = null
    @JvmField var index: Int = 0

    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}
