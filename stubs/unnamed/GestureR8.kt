// Stand-in for Compose foundation's pointer and pager internals that DragGestureHandler and ScrollSnapAnimator use
// under R8 names: the await scope (PointerEventAwaitScope) with its current event, a pointer change (PointerInputChange), the drag outcome (DragOutcome),
// touch-slop pieces (TouchSlopState, TouchSlopCallback), the timed wait and event await (TouchSlopWaiter, PointerEventAwaiter); the pager state (PagerState), its scroll scope
// (PagerScrollScope, ScrollScopeRef) and the per-frame scroll step (PerFrameScrollStep), an animation spec (BaseAnimationSpec). No pointer events arrive in this host:
// an await waits, a timed wait times out; an animation reaches its target in one step.
package unnamed

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withTimeoutOrNull

/** PointerInputChange: its uptime [b]; [a] consumes it. */
class PointerInputChange(@JvmField val b: Long) {
    @JvmField
    var consumed = false

    fun a() {
        consumed = true
    }
}

/** AwaitPointerEventScope: [Y] the node whose current event [Y.n0] holds the changes [a]. */
class PointerEventAwaitScope {
    class Event(@JvmField val a: List<PointerInputChange>)

    class Node {
        @JvmField
        var n0 = Event(emptyList())
    }

    @JvmField
    val Y = Node()

    /** Marks the scope as reading events. */
    fun d() {}
}

/** How a drag ended. */
enum class DragOutcome { Drag, Up, Cancel }

/** The touch slop state: the packed offset [e] past the slop. */
class TouchSlopState {
    @JvmField
    var e: Long = 0L
}

/** A slop callback by kind: [f] is the state it writes. */
class TouchSlopCallback(@JvmField val kind: Int) {
    @JvmField
    var f: TouchSlopState? = null
}

object TouchSlopWaiter {
    /** Waits for a drag past the slop within [timeoutMillis]; none comes here, so it times out with null. */
    @JvmStatic
    suspend fun e(scope: PointerEventAwaitScope, timeoutMillis: Long, callback: TouchSlopCallback): Any? = withTimeoutOrNull(timeoutMillis) { awaitCancellation() }
}

object PointerEventAwaiter {
    /** awaitPointerEvent with its default pass; no event comes here. */
    @JvmStatic
    suspend fun b(scope: PointerEventAwaitScope, mask: Int): PointerInputChange = awaitCancellation()
}

/** An animation spec. */
interface BaseAnimationSpec

/** ScrollScope: [scrollBy] moves by a delta and returns what it used. */
fun interface PagerScrollScope {
    fun scrollBy(delta: Float): Float
}

/** A scroll-scope holder by kind: [b] is the scope. */
class ScrollScopeRef(@JvmField val kind: Int) {
    @JvmField
    var b: PagerScrollScope? = null
}

/** The per-frame scroll step (kind 24): scrolls [i]'s scope by the change from the value in [f]. */
class PerFrameScrollStep(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var f: bs3? = null
    @JvmField var i: ScrollScopeRef? = null

    override fun invoke(value: Any?, velocity: Any?): Any? {
        val previous = f ?: return Unit
        val current = (value as Number).toFloat()
        val delta = current - ((previous.e as Number?)?.toFloat() ?: 0f)
        i?.b?.scrollBy(delta)
        previous.e = current
        return Unit
    }
}

/** PagerState: pages of size [p], the first visible page [e], scroll bounds [h]..[g]. */
open class PagerState(@JvmField val pageCount: Int, @JvmField val pageSize: Float) {
    class Slot {
        @JvmField
        var value: Any? = null

        fun h(v: Any?) {
            value = v
        }
    }

    class Item(@JvmField val a: Int)

    class Info(@JvmField val a: List<Item>)

    /** The page being animated to. */
    @JvmField val q = Slot()
    @JvmField var e: Int = 0
    @JvmField var offsetFraction: Float = 0f
    @JvmField var h: Int = 0
    @JvmField var g: Int = Int.MAX_VALUE

    /** The page index kept within the pages. */
    fun j(index: Int): Int = index.coerceIn(0, maxOf(pageCount - 1, 0))

    /** The visible pages: here the first one alone. */
    fun m(): Info = Info(listOf(Item(e)))

    fun p(): Float = pageSize

    /** Snaps to [index] at [fraction] of a page. */
    fun u(fraction: Float, index: Int, force: Boolean) {
        e = j(index)
        offsetFraction = fraction
    }

    fun k(): Int = e

    fun l(): Float = offsetFraction
}
