// Stand-in for the library objects DispatchingLambda's kinds act on, under invented names: the restart of a
// composable that took arguments (ContentArgs and its names HeaderArgs … ItemArgs, rendered by HeaderViews …
// CardViews; SlotContent and its names DialogContent … PageContent), a scrollable's semantics scroll (GestureNode,
// ScrollByTask), focus-search rectangles (RectComparator), a range filter, composed modifiers (ComposedUiModifier,
// ModifierMaterializer), the composition's forgotten entries (ForgetTracker and what it tracks), text labels and
// selection (TextLabel, SelectAllSpec, TextSelectionScope), a drag (OffsetHolder, DragScope, DragHandler,
// PointerDelta), the modal sheet's anchors (SheetAnchorsSpec, SizeValue, LayoutConstraints, AnchorMap,
// AnchorSelection, ObservableValue) and the snapshot change notifier of flows (ChangeNotifier).
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlin.coroutines.Continuation

/** The arguments of a composable that a restart composes again: here its content. */
open class ContentArgs(@JvmField val content: Any?) {
    fun render(composer: Any?, changed: Int): Any? = ComposeCalls.invoke(content, composer, changed)
}

typealias HeaderArgs = ContentArgs
typealias FooterArgs = ContentArgs
typealias BannerArgs = ContentArgs
typealias TileArgs = ContentArgs
typealias ToolbarArgs = ContentArgs
typealias CardArgs = ContentArgs
typealias ItemArgs = ContentArgs

object HeaderViews {
    @JvmStatic
    fun header(args: HeaderArgs, composer: Any?, changed: Int): Any? = args.render(composer, changed)
}

object FooterViews {
    @JvmStatic
    fun footer(args: FooterArgs, composer: Any?, changed: Int): Any? = args.render(composer, changed)
}

object BannerViews {
    @JvmStatic
    fun banner(args: BannerArgs, composer: Any?, changed: Int): Any? = args.render(composer, changed)
}

object TileViews {
    @JvmStatic
    fun tile(args: TileArgs, composer: Any?, changed: Int): Any? = args.render(composer, changed)
}

object ToolbarViews {
    @JvmStatic
    fun toolbar(args: ToolbarArgs, composer: Any?, changed: Int): Any? = args.render(composer, changed)
}

object CardViews {
    @JvmStatic
    fun card(args: CardArgs, composer: Any?, changed: Int): Any? = args.render(composer, changed)
}

/** A composable slot: [render] composes its content. */
typealias SlotContent = ContentArgs
typealias DialogContent = ContentArgs
typealias ChipContent = ContentArgs
typealias BadgeContent = ContentArgs
typealias PageContent = ContentArgs

/** A node of a scrollable: its coroutine scope, and scrolling by a delta. */
abstract class GestureNode {
    abstract fun nodeScope(): CoroutineScope

    abstract suspend fun scrollBy(x: Float, y: Float)
}

/** The semantics scrollBy action: scrolls [node] by (x, y). */
class ScrollByTask(private val node: GestureNode, private val x: Float, private val y: Float, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = node.scrollBy(x, y)
}

/** Compares focus rectangles; mode 8 accepts any overlap. */
class RectComparator(@JvmField val mode: Int)

/** A range of accepted values. */
class RangeFilter(@JvmField val first: Long, @JvmField val last: Long)

object RangeFilters {
    @JvmStatic
    fun accepts(filter: RangeFilter, value: Long): Boolean = value in filter.first..filter.last
}

typealias UiModifierElement = UiModifier

/** Modifier.composed { }: [factory] builds the modifier with a composer. */
class ComposedUiModifier(@JvmField val factory: (Any?, Any?, Any?) -> Any?) : UiModifier {
    override fun then(other: Any?): ModifierChain = ModifierChain(listOf(this)).then(other)
}

typealias ModifierMaterializer = ComposedModifiers

/** A remembered value that wants to hear when it is forgotten. */
interface RememberedEntry

/** A node that is released when it leaves the composition. */
interface ReleasableNode

/** Something deactivated when it leaves the composition. */
interface Deactivatable {
    fun deactivate()
}

class MutableEntrySet {
    @JvmField
    val entries = LinkedHashSet<Any?>()

    fun add(entry: Any?): Boolean = entries.add(entry)
}

/** What the tracker records, in order. */
class EntryLog {
    @JvmField
    val recorded = ArrayList<Any?>()

    fun record(entry: Any?) {
        recorded.add(entry)
    }
}

/** The composition's forgotten values: pending ones, their log, and released nodes. */
class ForgetTracker {
    @JvmField var pending: MutableEntrySet? = null
    @JvmField val observers = EntryLog()
    @JvmField val released = ArrayList<ReleasableNode>()

    fun release(node: ReleasableNode) {
        released.add(node)
    }
}

/** A label's text. */
class TextLabel(@JvmField val text: String)

/** Moves a drag's offset. */
class OffsetHolder {
    @JvmField
    var offset: Float = 0f
}

/** The scope a drag change is seen in: [consume] uses it up. */
class DragScope {
    @JvmField
    var consumed = false

    fun consume() {
        consumed = true
    }
}

/** A drag delta, packed. */
class PointerDelta(@JvmField val packedValue: Long)

fun interface DragHandler {
    fun onDelta(packed: Long)
}

/** A packed size: width in the high 32 bits, height in the low. */
class SizeValue(@JvmField val packed: Long)

/** Packed layout constraints: the max height in the low 32 bits. */
class LayoutConstraints(@JvmField val value: Long) {
    companion object {
        @JvmStatic
        fun maxHeight(value: Long): Int = value.toInt()
    }
}

/** A state read through [value]. */
class ObservableValue(@JvmField var value: Any?)

/** What the sheet's anchors are worked out from. */
class SheetAnchorsSpec(@JvmField val skipPartiallyExpanded: Boolean, @JvmField val sheetState: SheetValueHolder)

/** The sheet state's current value. */
class SheetValueHolder(@JvmField val currentValue: ObservableValue)

/** Anchor positions by sheet value. */
class AnchorMap(@JvmField val anchors: Map<SheetPosition, Float>)

/** The anchors and the value to settle on. */
class AnchorSelection(@JvmField val anchors: AnchorMap, @JvmField val target: SheetPosition)

/** Selects all of a field's text, from the end when [reversed]. */
class SelectAllSpec(@JvmField val reversed: Boolean)

/** The text of a selection's layout. */
class SelectionInput(@JvmField val text: String)

class SelectionLayout(@JvmField val input: SelectionInput)

class SelectionLayoutState(@JvmField val layout: SelectionLayout)

/** A text selection: its layout state and the selected range. */
class TextSelectionScope(@JvmField val state: SelectionLayoutState) {
    @JvmField var start = 0
    @JvmField var end = 0

    fun select(start: Int, end: Int): Any? {
        this.start = start
        this.end = end
        return Unit
    }
}

/**
 * The flows that follow snapshot changes: the state objects read in [listeners], and for each the channel (or the
 * HashedSet of channels) to signal in [channelsByKey]; changed under [lock].
 */
class ChangeNotifier(@JvmField val listeners: HashedSet) {
    @JvmField
    val lock = Any()

    @JvmField
    val channelsByKey = HashMap<Any?, Any?>()
}

typealias ChannelRegistry = ChangeNotifier
