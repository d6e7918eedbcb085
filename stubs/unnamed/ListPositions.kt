// Stand-in for the list and pager state that HttpServerStarter2's other variants drive: a source of items loaded
// asynchronously by index (DeferredSource, ItemLoader), a lazy list's scroller (ListController, ListScroller) and a
// pager state that waits until it can scroll and then snaps to a page (PositionedState, PositionScope as its
// scroll scope). Only the members those variants call.
package unnamed

import kotlinx.coroutines.Deferred

interface ItemLoader {
    fun loadAsync(index: Int): Deferred<Any?>
}

interface DeferredSource {
    fun loader(): ItemLoader
}

interface ListScroller {
    suspend fun scrollTo(index: Int)
}

interface ListController {
    val scroller: ListScroller
}

/** ScrollScope: the receiver a scroll block runs with. */
interface PositionScope

interface PositionedState {
    /** Suspends until the state can be scrolled. */
    suspend fun awaitReady()

    /** The page index kept within the pages there are. */
    fun positionOf(index: Int): Int

    fun snapTo(offsetFraction: Float, page: Int, forceRemeasure: Boolean)
}
