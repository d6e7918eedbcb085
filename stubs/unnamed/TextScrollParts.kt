// Stand-in for Compose foundation's text-selection and scrolling internals that SelectionCoroutine,
// TimedUpdateCoroutine, ScrollToIndexAction and TimeoutUtils use under R8 or invented names: TextRange (ss4), the
// selection request around a TextClassifier, the scrolling logic (ScrollingLogic, its orientation ScrollOrientation and priority jv2), the
// pieces of a scrollable modifier (ScrollableElement and its settings), the lazy list's semantics node and item provider. Values
// are plain; there is no layout.
package unnamed

import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

/** TextRange (R8 ss4): start in the high 32 bits of [a], end in the low 32. */
class ss4(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is ss4 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    companion object {
        /** TextRange.Zero, packed. */
        @JvmField
        val b: Long = 0L

        @JvmStatic
        fun a(packed: Long): ss4 = ss4(packed)

        /** Whether the range is collapsed. */
        @JvmStatic
        fun d(packed: Long): Boolean = g(packed) == f(packed)

        @JvmStatic
        fun f(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun g(packed: Long): Int = (packed shr 32).toInt()
    }
}

/** A text selection request around the text classifier: the suggestion found is written to [result]. */
open class SelectionRequest(@JvmField val context: CoroutineContext) {
    @JvmField
    val mutex = Mutex()

    @JvmField
    val result: ComposeMutableState = StateImpl(null)

    /** The system classifier, once one is obtained. */
    @JvmField
    var classifier: TextClassifier? = null

    open fun locales(): LocaleList? = null

    /** Classifies [text] in [range] and records the outcome. */
    open suspend fun classify(text: CharSequence, range: Long, classifier: TextClassifier) {
        result.value = null
    }

    /** The label for a classified range. */
    open fun buildResult(text: CharSequence, range: Long, classification: TextClassification): Any? = classification

    /** Suggests a selection in [text] around the packed [range]. */
    open suspend fun select(text: CharSequence, range: Long, classifier: TextClassifier) {}
}

/** Scroll orientation. */
enum class ScrollOrientation { Vertical, Horizontal }

/** MutatePriority (R8 jv2). */
enum class jv2 { Default, UserInput, PreventUserInput }

/** What applies a scroll delta and says how much it used. */
fun interface ScrollHandler {
    fun perform(scope: Any?, delta: Float): Any?
}

/** ScrollingLogic: the orientation, direction, and the handler that scrolls. */
open class ScrollingLogic(@JvmField val orientation: ScrollOrientation, @JvmField val reverse: Boolean, @JvmField val handler: ScrollHandler) {
    /** reverseIfNeeded. */
    fun adjust(value: Float): Float = if (reverse) -value else value

    /** scroll(priority, block): runs [block] on this logic. */
    suspend fun g(priority: jv2, block: suspend (ScrollingLogic) -> Unit) = block(this)

    /** The consumed amount as a velocity value. */
    fun i(consumed: Any?): Any? = consumed
}

/** A density scope (R8 x34). */
interface x34

/** Ref.ObjectRef (R8 bs3). */
class bs3 {
    @JvmField
    var e: Any? = null
}

/** Velocity boxing. */
object VelocityBoxing {
    @JvmStatic
    fun a(value: Any?): Any? = value
}

/** The scroll block of TimeoutUtils.performScroll (R8 y): scrolls by [amount] and records what was used. */
class y(
    private val state: ScrollingLogic,
    private val amount: Long,
    private val consumed: bs3,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (ScrollingLogic) -> Unit {
    override suspend fun invoke(logic: ScrollingLogic) {
        consumed.e = state.handler.perform(logic, Float.fromBits((amount shr 32).toInt()))
    }
}

/** A scrollable's target state. */
interface ScrollableTargetState

/** A fling behaviour. */
interface MutableInteractionSource

/** Converters that TimeoutUtils keeps (R8 l34, cx0, q83). */
class l34

class cx0(@JvmField val kind: Int)

class q83(@JvmField val kind: Int)

/** The scrollable modifier element. */
class ScrollableElement(
    @JvmField val target: ScrollableTargetState,
    @JvmField val settings: ScrollOrientation,
    @JvmField val enabled: Boolean,
    @JvmField val reverse: Boolean,
    @JvmField val source: MutableInteractionSource,
) : rr2 {
    override fun then(other: Any?): ModifierChain = ModifierChain(listOf(this)).then(other)
}

/** A packed offset holder. */
class ValueHolder2 {
    @JvmField
    var offset: Long = 0L
}

/** Offset packing: x in the high 32 bits, y in the low. */
object DimensionUtilsKt {
    @JvmStatic
    fun xOf(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

    @JvmStatic
    fun yOf(packed: Long): Float = Float.fromBits(packed.toInt())

    /** Offset.copy(x, y) with the default mask: bit 1 keeps x, bit 2 keeps y. */
    @JvmStatic
    fun copyOf(packed: Long, x: Float, y: Float, mask: Int): Long {
        val nx = if ((mask and 1) != 0) xOf(packed) else x
        val ny = if ((mask and 2) != 0) yOf(packed) else y
        return (nx.toRawBits().toLong() shl 32) or (ny.toRawBits().toLong() and 0xffffffffL)
    }
}

/** The selection a drag adjusts: [resolve] finds the offset for an anchor at a position. */
fun interface SelectionHost {
    fun resolve(anchor: Anchor, position: Long): Any?
}

/** The pointer-input scope a selection drag runs in. */
interface InputScope

/** A range resolver. */
interface RangeResolver

/** Resolves ranges of a text on [dispatcher]. */
open class RangeResolverImpl(@JvmField val dispatcher: CoroutineContext) : RangeResolver {
    open suspend fun resolve(range: PackedRange, text: String): PackedRange? = range
}

/** A range to resolve in a text. */
class RangeLookup(
    @JvmField val range: PackedRange,
    completion: Continuation<*>?,
    @JvmField val resolver: RangeResolverImpl,
    @JvmField val text: String,
)

/** Runs a lookup on its resolver (kind 14). */
class ContextTask(
    private val resolver: RangeResolverImpl,
    private val lookup: RangeLookup,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> PackedRange? {
    override suspend fun invoke(scope: CoroutineScope): PackedRange? = resolver.resolve(lookup.range, lookup.text)
}

/** Offsets of the original text to the shown one. */
fun interface OffsetMapper {
    fun mapOffset(offset: Int): Int

    /** Another name for [mapOffset]. */
    fun originalToTransformed(offset: Int): Int = mapOffset(offset)
}

/** A text field's state and change callback, as a range update applies to it. */
class FieldController(@JvmField val mapping: OffsetMapper, @JvmField val onChange: (Any?) -> Any?, text: TextContent) {
    private val state = MutableStateFlow(text)

    @JvmField
    var lastRange: Long = 0L

    fun currentState(): MutableStateFlow<TextContent> = state

    companion object {
        /** The value with its selection set to [range]. */
        @JvmStatic
        fun withRange(value: TextContent, range: Long): Any? = Pair(value, range)
    }
}

/** A lazy layout's item keys. */
interface ItemProvider {
    fun itemCount(): Int

    fun keyAt(index: Int): Any?
}

/** The scrollable semantics node of a lazy list. */
interface ScrollableSemanticsNode {
    fun content(): Any?

    fun nodeScope(): CoroutineScope

    suspend fun scrollToIndex(index: Int)
}

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
