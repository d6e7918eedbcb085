/*
 * Serves two item-list actions picked by kind: kind 0 maps an item key to its index, and other
 * kinds scroll to a given index after checking bounds.
 */
package unnamed

import kotlinx.coroutines.launch

class ScrollToIndexAction(val kind: Int) : UnaryFunction {

    lateinit var state: ScrollableSemanticsNode

    override fun invoke(p1: Any?): Any =
        if (kind == 0) {
            val item = p1
            val items = state.content() as ItemProvider
            // Stays -1 when no key matches, including for an empty list. With duplicate keys, the
            // first match wins.
            var index = -1
            for (i in 0 until items.itemCount()) {
                if (items.keyAt(i) == item) {
                    index = i
                    break
                }
            }
            index
        } else {
            val index = p1 as Int
            val items = state.content() as ItemProvider
            val scrollIndexValidRange = 0 until items.itemCount()
            // For 5 items the valid range is 0..4, so index 5 or -1 fails. With no items, every
            // index fails.
            if (index < scrollIndexValidRange.first || index > scrollIndexValidRange.last) {
                Requirements.fail(
                    "Can't scroll to index $index, it is out of " +
                        "bounds [0, ${items.itemCount()})"
                )
            }
            state.nodeScope().launch { state.scrollToIndex(index) }
            true
        }
}
