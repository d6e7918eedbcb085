// Stand-ins for the Compose runtime/foundation/UI internals and CameraX pipe internals that StateLambda's
// library branches capture, under the invented names its code uses (release counters, tooltip visibility,
// bring-into-view and scroll-into-view nodes, paused composition, lazy list interval content, scope registries,
// bottom sheet drag state, layer outlines, text segment buffers, camera graph config, pooling container).
package unnamed

import android.graphics.Rect
import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Something held until released (a paused slot of a shared counter). */
fun interface PendingRelease {
    fun release()
}

/** Holds a packed counter (generation in bits 27-30, count below). */
class CounterHolder(@JvmField val counter: Any?)

/** The packed counter itself. */
typealias PackedCounter = AtomicInteger

/** Compose's MutableIntState: an int value. */
class IntHolder(@JvmField var value: Int = 0) {
    fun intValue(): Int = value

    /** Another name for [value]. */
    var count: Int
        get() = value
        set(count) {
            value = count
        }
}

/** A tooltip's visibility. */
interface VisibilityState

/** The visibility state with its flag; dismiss hides it. */
class VisibilityStateImpl : VisibilityState {
    @Volatile
    private var visible = false

    fun isVisible(): Boolean = visible

    fun show() {
        visible = true
    }

    suspend fun dismiss() {
        visible = false
    }
}

/** A dismissal launched for a visibility state (kind 1: the tooltip's). */
class DismissLambda(private val state: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (state as VisibilityStateImpl).dismiss()
    }
}

/** A rectangle in floats (Compose's Rect). */
data class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** Moved by a packed offset (x in the high 32 bits, y in the low). */
    fun translate(offset: Long): Bounds {
        val dx = Float.fromBits((offset shr 32).toInt())
        val dy = Float.fromBits(offset.toInt())
        return Bounds(left + dx, top + dy, right + dx, bottom + dy)
    }

    fun overlaps(other: Bounds): Boolean = right > other.left && other.right > left && bottom > other.top && other.bottom > top

    /** The centre, packed (x in the high 32 bits). */
    fun center(): Long = Offsets.pack((left + right) / 2f, (top + bottom) / 2f)

    /** Whether the packed point lies inside. */
    fun contains(point: Long): Boolean {
        val x = Offsets.x(point)
        val y = Offsets.y(point)
        return x >= left && x < right && y >= top && y < bottom
    }

    companion object {
        @JvmField
        val ZERO = Bounds(0f, 0f, 0f, 0f)
    }
}

/** Gives a child's bounds in its own coordinates, or null when it has none. */
fun interface BoundsProvider {
    fun bounds(): Bounds?
}

/** Packed sizes (IntSize). */
object PackedSizes {
    @JvmStatic
    fun isEqual(a: Long, b: Long): Boolean = a == b
}

/** The bring-into-view responder: asks its scroll node where a child's rectangle must go. */
class BringIntoViewResponderNode(@JvmField val scrollNode: ScrollNode) {
    /** The scrolling container: its viewport (-1 until placed) and the offset that relocates a rectangle into view. */
    class ScrollNode {
        @JvmField
        var viewportSize: Long = -1L

        fun containerSize(): Long = viewportSize

        /** The offset that brings [bounds] fully into a container of [size]: x and y packed. */
        fun relocationOffset(bounds: Bounds, size: Long, padding: Long): Long {
            val width = (size shr 32).toInt().toFloat()
            val height = size.toInt().toFloat()
            fun axis(start: Float, end: Float, extent: Float): Float = when {
                start < 0f -> start
                end > extent -> minOf(start, end - extent)
                else -> 0f
            }
            val dx = axis(bounds.left, bounds.right, width)
            val dy = axis(bounds.top, bounds.bottom, height)
            return (dx.toRawBits().toLong() shl 32) or (dy.toRawBits().toLong() and 0xFFFFFFFFL)
        }
    }

    companion object {
        /** The child's rectangle as the provider gives it, or null while the coordinator is detached. */
        @JvmStatic
        fun localRect(node: BringIntoViewResponderNode, coordinator: LayoutNodeCoordinator, provider: BoundsProvider): Bounds? =
            if (coordinator.attached) provider.bounds() else null
    }
}

/** Compose's MutableVector of objects: content with size valid entries. */
class ObjectVector {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size: Int = 0

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = element
    }

    fun removeAt(index: Int): Any? {
        val removed = content[index]
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return removed
    }
}

/** A request waiting for its rectangle to come into view; resumed once it is. */
class BringIntoViewRequest(@JvmField val currentBounds: () -> Any?, @JvmField val continuation: Continuation<Unit>)

/** What a scroll animation moves (ScrollScope): its [position]; [scrollBy] moves it and returns what it used. */
open class ScrollTarget {
    class Position {
        @JvmField
        var value = 0f

        fun offset(): Float = value
    }

    @JvmField
    val position = Position()

    open fun setOffset(offset: Float) {
        position.value = offset
    }

    open fun scrollBy(delta: Float): Float {
        setOffset(position.value + delta)
        return delta
    }
}

/** The scroll-into-view node: its queued requests, the focused child it follows, and the delta still to scroll. */
class ScrollIntoViewNode {
    class RequestQueue {
        @JvmField
        val requests: Any? = ObjectVector()
    }

    @JvmField
    val requestQueue = RequestQueue()

    @JvmField
    var trackingFocusedChild = false

    @JvmField
    var focusedChildBounds: () -> Any? = { null }

    @JvmField
    var viewport: Bounds = Bounds.ZERO

    /** The scroll still needed for the top request's bounds (0 when none). */
    fun scrollDelta(target: ScrollTarget, size: Long): Any? {
        val requests = requestQueue.requests as ObjectVector
        if (requests.size == 0) return 0f
        val bounds = (requests.content[requests.size - 1] as BringIntoViewRequest).currentBounds() as Bounds? ?: return 0f
        return when {
            bounds.top < viewport.top -> bounds.top - viewport.top
            bounds.bottom > viewport.bottom -> bounds.bottom - viewport.bottom
            else -> 0f
        }
    }

    companion object {
        @JvmStatic
        fun isFullyVisible(node: ScrollIntoViewNode, bounds: Bounds, size: Long, padding: Long, mask: Int): Boolean {
            val v = node.viewport
            return bounds.left >= v.left && bounds.top >= v.top && bounds.right <= v.right && bounds.bottom <= v.bottom
        }
    }
}

/** What owns the slots a composition writes. */
class SlotOwner

/** A composition paused part-way. */
class PausedComposition

/** The composer's state around a paused block: the observer tracker and the pending data. */
class ComposerState {
    class Tracker {
        @JvmField
        var owner: SlotOwner? = null

        @JvmField
        var enabled = true
    }

    @JvmField
    val tracker = Tracker()

    @JvmField
    var pausedState: PausedComposition? = null

    @JvmField
    var pendingIndices: Any? = null

    @JvmField
    var pendingEntries: Any? = null
}

/** An item's composable content. */
class ItemContent

/** One interval of a lazy layout: its key function and content. */
class IntervalItem {
    @JvmField
    var key: ((Any?) -> Any?)? = null

    @JvmField
    var content: ItemContent? = null
}

/** The items of a lazy layout, as intervals of items with their start index. */
typealias IndexRange = IntRange

class IndexedIntervals() {
    class Interval(@JvmField val start: Int, @JvmField val size: Int, @JvmField val item: Any?)

    @JvmField
    val intervals = ArrayList<Interval>()

    @JvmField
    var size = 0

    /** The key index map of [range] of [content]'s items. */
    constructor(range: IndexRange, content: ListIntervalContent) : this() {
        for (i in range) {
            if (i < content.itemCount) addInterval(1, content)
        }
    }

    fun addInterval(count: Int, item: Any?) {
        if (count <= 0) return
        intervals.add(Interval(size, count, item))
        size += count
    }
}

/** The interval content of a lazy layout. */
class IntervalContentProvider {
    @JvmField
    var intervals: IndexedIntervals? = null
}

/** A derived state (its value computed when read). */
fun interface ComputedState {
    fun value(): Any?
}

val ComputedState.value: Any?
    get() = value()

/** A lazy list's item scope. */
class ItemScope

/** A lazy list's content: its item count. */
class ListIntervalContent(@JvmField val itemCount: Int = 0)

/** A lazy list's state: the scroll position with the item range nearest to it. */
class ListState : PanelContent {
    class ScrollPosition {
        @JvmField
        val nearestRangeState: Any? = ReadableState { 0 until 0 }
    }

    @JvmField
    val scrollPosition = ScrollPosition()
}

/** The lazy list's item provider. */
class ListItemProvider {
    @JvmField
    var state: ListState? = null

    @JvmField
    var intervalContent: ListIntervalContent? = null

    @JvmField
    var itemScope: ItemScope? = null

    @JvmField
    var keyIndexMap: IndexedIntervals? = null
}

/** A captured reference cell. */
class ObjectHolder(@JvmField var value: Any? = null)

/** A key of a scope registry. */
class EntryKey

/** Compose's ScatterMap of objects. */
class ObjectMap {
    private val map = HashMap<Any?, Any?>()

    operator fun get(key: Any?): Any? = map[key]

    operator fun set(key: Any?, value: Any?) {
        map[key] = value
    }
}

/** The empty map's shared group. */
object MapDefaults {
    @JvmField
    val EMPTY_GROUP = LongArray(0)
}

/** A registry of entries by key, made on first use. */
class ScopeRegistry {
    @JvmField
    var entries: ObjectMap? = null
}

/** An entry of a scope registry; stale until used again. */
class RegistryEntry(@JvmField val registry: ScopeRegistry) {
    @JvmField
    var stale = true

    /** Clears the entry (DisposeTask 0): it is stale until used again. */
    fun clear() {
        stale = true
    }
}

/** Where a bottom sheet rests. */
enum class SheetPosition {
    Hidden,
    Expanded,
    PartiallyExpanded,
}

/** A bottom sheet's state: its drag state (with its confirmValueChange) and where it is. */
class BottomSheetState {
    class DragState {
        @JvmField
        var confirmValueChange: Any? = { _: Any? -> true }
    }

    @JvmField
    val dragState = DragState()

    @Volatile
    @JvmField
    var position = SheetPosition.Hidden
}

/** A sheet action launched for a sheet state (kind 6: expand). */
class SheetActionLambda(private val state: Any?, completion: Continuation<*>?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (state as BottomSheetState).position = SheetPosition.Expanded
    }
}

/** A captured boolean cell. */
class BooleanHolder(@JvmField var value: Boolean = false)

/** Rounding of float rectangles to whole pixels. */
object GeometryUtils {
    @JvmStatic
    fun round(bounds: Bounds): Rect =
        Rect(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom))
}

/** A layout node's coordinator: the last layer shape, clip and outline it saw. */
class LayoutNodeCoordinator {
    /** A layer's outline. */
    class Outline(@JvmField val rect: Bounds) {
        fun bounds(): Bounds = rect
    }

    /** A layer's shape: its outline at a size. */
    fun interface Shape {
        fun createOutline(size: Long, layoutDirection: Any?, density: Any?): Outline?
    }

    /** The layer properties that configure writes. */
    class LayerScope {
        @JvmField
        var shape: Shape = Shape { size, _, _ ->
            Outline(Bounds(0f, 0f, (size shr 32).toInt().toFloat(), size.toInt().toFloat()))
        }

        @JvmField
        var clip = false

        @JvmField
        var size = 0L

        @JvmField
        var layoutDirection: Any? = null

        @JvmField
        var density: Any? = null

        @JvmField
        var outline: Outline? = null
    }

    /** The node whose layer is redrawn. */
    class Node {
        @JvmField
        var layerInvalidations = 0

        fun invalidateLayer() {
            layerInvalidations++
        }
    }

    @JvmField
    var attached = true

    @JvmField
    var lastShape: Shape? = null

    @JvmField
    var lastClip = false

    @JvmField
    var lastOutlineBounds: Bounds? = null

    @JvmField
    var lastRoundedBounds: Bounds = Bounds.ZERO

    @JvmField
    var initialized = false

    @JvmField
    val layoutNode = Node()

    companion object {
        @JvmField
        val sharedLayerScope = LayerScope()
    }
}

/** A position mark in a segment buffer. */
class Marker(@JvmField val position: Int)

/** A span of text segments: where it starts and its tag. */
class SegmentSpan(@JvmField val start: Int, @JvmField val end: Any?, @JvmField val tag: Any?)

/** Collected spans and whether more are pending. */
class SegmentResult(@JvmField val spans: List<SegmentSpan>, @JvmField val hasMore: Boolean)

/** A buffer of segments read from a position. */
class SegmentBuffer {
    @JvmField
    var offset = 0

    @JvmField
    val spans = ArrayList<SegmentSpan>()

    fun positionOf(marker: Marker): Int = marker.position

    fun moveTo(position: Int) {
        offset = position
    }
}

/** Spans still to come; [take] hands over those after [tag]. */
class PendingSegments {
    @JvmField
    val spans = ArrayList<SegmentSpan>()

    fun take(tag: Any?): Any {
        val taken = ArrayList(spans)
        spans.clear()
        return taken
    }

    fun hasMore(): Boolean = spans.isNotEmpty()
}

object SegmentUtils {
    /** The buffer's spans from [from] on. */
    @JvmStatic
    fun collectSegments(buffer: SegmentBuffer, filter: Any?, from: Int, limit: Any?): Any =
        buffer.spans.filter { it.start >= from }
}

/** A camera session config: its operating mode. */
class SessionConfig(@JvmField val operatingMode: Int = 0)

/** Whether the session config applies. */
class SessionConfigState(private val enabled: Boolean = false) {
    fun isEnabled(): Boolean = enabled
}

/** Told of a camera graph's state. */
fun interface GraphListener {
    fun onState(state: Any?)
}

/** The use case camera's graph config: session config, parameters and templates, as states. */
class CameraGraphConfig {
    @JvmField
    val configState = kotlinx.coroutines.flow.MutableStateFlow<Any?>(SessionConfigState())

    @JvmField
    val sessionConfig = kotlinx.coroutines.flow.MutableStateFlow<Any?>(null)

    @JvmField
    val sessionParameters = kotlinx.coroutines.flow.MutableStateFlow<Any?>(emptyMap<Any?, Any?>())

    @JvmField
    val sessionTemplates = kotlinx.coroutines.flow.MutableStateFlow<Any?>(emptyMap<Any?, Any?>())
}

/** Makes camera graphs. */
class CameraGraphFactory {
    class Graph(
        @JvmField val mode: Int, @JvmField val sessionConfig: SessionConfig?, @JvmField val listener: GraphListener,
        @JvmField val parameters: Map<*, *>, @JvmField val templates: Map<*, *>,
    )

    fun create(mode: Int, sessionConfig: SessionConfig?, isExtension: Boolean, listener: GraphListener, extra: Any?, parameters: Map<*, *>, templates: Map<*, *>): Any? =
        Graph(mode, sessionConfig, listener, parameters, templates)
}

/** A View hosting compose content. */
open class ComposeHostView(context: android.content.Context) : View(context)

/** Listens to the host view's attachment. */
open class AttachListener : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) {}
}

/** Told when the pooling container that holds a view releases it. */
fun interface PoolReleaseListener {
    fun onRelease()
}

/** The pooling container's listeners of a view. */
class PoolListenerHolder {
    @JvmField
    val listeners = ArrayList<Any?>()
}

private val poolListenerHolders = java.util.WeakHashMap<View, PoolListenerHolder>()

/** The view's pooling container listener holder, made on first use. */
fun AppUiHelpers.listenerHolder(view: View): PoolListenerHolder =
    synchronized(poolListenerHolders) { poolListenerHolders.getOrPut(view) { PoolListenerHolder() } }

/** A dialog asked for by a screen. */
class DialogRequest(@JvmField val content: Any? = null)

/** Where a background task stands. */
enum class TaskStatus {
    IDLE,
    RUNNING,
    DONE,
}

/** A text field's submit action: hands the text to the result state. */
object TextActions {
    @JvmStatic
    fun submit(scope: CoroutineScope, resultState: MutableStateHolder, textState: MutableStateHolder, text: String) {
        resultState.value = text
    }
}
