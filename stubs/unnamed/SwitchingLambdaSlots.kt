// Stand-ins for the library pieces SwitchingLambda's library branches capture, under invented names: Compose
// material's modal sheet lambda (ModalSheetLambda), Navigation's back stack holder and back handler infos
// (BackStackHolder, BackHandlerCallback, BackStackEntryWrapper, BackInfoListener, ListUtils, EmptyListValue),
// kotlinx.serialization's sealed and contextual descriptor builders (handing on to buildSerialDescriptor),
// collection internals (HashedSet, ElementSink, PendingCounter/AtomicCounter), kotlin's regex find (RegexWrapper,
// MatchUtils), Compose's derived value and text selection internals (ComputedHolder, SelectionContainerManager,
// TextSelectionController, HandleType, PackedSize/PackedOffset), annotated links (AnnotatedLink, UrlLink,
// UriLauncher), a camera stream-use-case check (StreamUseCaseChecker), and a boxed listener launch (BoxLambda).
@file:OptIn(InternalSerializationApi::class)

package unnamed

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import java.util.concurrent.atomic.AtomicInteger
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor

/** A one-argument listener. */
typealias ListenerDispatcher = (Any?) -> Any?

/** A navigator's back stack under its lock. */
class BackStackHolder {
    @JvmField
    val lock = Any()

    @JvmField
    val entries = MutableStateFlow<Any?>(emptyList<BackStackEntry>())
}

/** A back stack entry as the back handler's infos show it. */
data class BackStackEntryWrapper(@JvmField val entry: BackStackEntry)

/** Told when a back handler's infos change. */
fun interface BackInfoListener {
    fun onInfoChanged(callback: BackHandlerCallback)
}

/** The navigation back handler: enabled with two or more entries, with the current, back and forward infos. */
class BackHandlerCallback {
    class Dispatcher(@JvmField val listener: Any?)

    @JvmField
    var enabled = false

    @JvmField
    var currentInfo: BackStackEntryWrapper? = null

    @JvmField
    var backInfo: List<Any?> = emptyList()

    @JvmField
    var forwardInfo: List<Any?> = emptyList()

    @JvmField
    var dispatcher: Dispatcher? = null

    fun setEnabled(value: Boolean) {
        enabled = value
    }
}

/** kotlin's list helpers. */
object ListUtils {
    /** listOf(vararg elements). */
    @JvmStatic
    fun listOf(elements: Array<*>): List<Any?> = elements.toList()

    @JvmStatic
    fun last(list: List<*>): Any? = list.last()

    @JvmStatic
    fun reversed(list: List<*>): List<Any?> = list.reversed()

    @JvmStatic
    fun dropLast(n: Int, list: List<*>): List<Any?> = list.dropLast(n)
}

object EmptyListValue {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}

typealias AtomicCounter = AtomicInteger

/** Work still pending, counted. */
class PendingCounter(@JvmField val count: Any? = AtomicCounter())

/** A sealed class's serializer: its base class name and its subclasses' serializers by name. */
class SealedSerializerSource(@JvmField val baseName: String, @JvmField val subclasses: Map<String, SerialDescriptor>)

/** A contextual serializer: the class it looks up. */
class ContextualSerializerSource(@JvmField val className: String)

object SealedKindHolder {
    @JvmField
    val KIND: SerialKind = PolymorphicKind.SEALED
}

object ContextualKindHolder {
    @JvmField
    val KIND: SerialKind = SerialKind.CONTEXTUAL
}

/** The element builder of a sealed class's descriptor: "type" and "value" with the subclasses. */
class SealedDescriptorBuilder(@JvmField val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @JvmField
    var serializer: SealedSerializerSource? = null

    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val source = serializer ?: return
        builder.element("type", String.serializer().descriptor)
        val value = buildSerialDescriptor("kotlinx.serialization.Sealed<${source.baseName}>", SerialKind.CONTEXTUAL) {
            for ((name, descriptor) in source.subclasses) element(name, descriptor)
        }
        builder.element("value", value)
    }
}

/** The element builder of a contextual descriptor: it has none. */
class ContextualDescriptorBuilder(@JvmField val kind: Int) : (ClassSerialDescriptorBuilder) -> Unit {
    @JvmField
    var serializer: ContextualSerializerSource? = null

    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}

object DescriptorBuilders {
    @JvmStatic
    fun build(serialName: String, kind: SerialKind, typeParameters: Array<SerialDescriptor>, builder: (ClassSerialDescriptorBuilder) -> Unit): SerialDescriptor =
        buildSerialDescriptor(serialName, kind, *typeParameters) { builder(this) }
}

/** An action on a context. */
class ContextActionHolder(@JvmField val action: (Context) -> Any?)

/** A hashed set's slots: elements and metadata words (a byte per slot, below 0x80 when full). */
class HashedSet(@JvmField val elements: Array<Any?>, @JvmField val metadata: LongArray)

fun interface ElementSink {
    fun accept(element: Any?)
}

/** kotlin's Regex: its pattern. */
class RegexWrapper(@JvmField val nativePattern: Pattern)

object MatchUtils {
    /** The next match from [from], or null. */
    @JvmStatic
    fun findNext(matcher: Matcher, from: Int, input: CharSequence): java.util.regex.MatchResult? =
        if (matcher.find(from)) matcher.toMatchResult() else null
}

/** Options of a computation. */
class ComputeOptions {
    companion object {
        @JvmField
        val DEFAULT = ComputeOptions()
    }
}

/** A value computed on request. */
fun interface ComputeSource {
    fun compute(options: ComputeOptions): Any?
}

/** Holds a computed value. */
class ComputedHolder(@JvmField var value: Any? = null)

/** Computes [source]'s value. */
fun CommonUtils.compute(source: ComputeSource, options: ComputeOptions): Any? = source.compute(options)

/** A text selection handle. */
enum class HandleType {
    START,
    END,
    CURSOR,
}

/** A packed size (IntSize). */
class PackedSize(@JvmField val packed: Long)

/** A packed offset, boxed. */
class PackedOffset(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun box(packed: Long): PackedOffset = PackedOffset(packed)
    }
}

/** A selection container's manager: the selection (its anchors' positions) and the handle being dragged. */
class SelectionContainerManager {
    class Selection(@JvmField val start: Long, @JvmField val end: Long)

    @JvmField
    var current: Selection? = null

    @JvmField
    var dragging: HandleType? = null

    fun selection(): Selection? = current

    fun draggingHandle(): HandleType? = dragging
}

object SelectionGeometry {
    /** The handle's position for [anchor] (a packed offset) within [size]. */
    @JvmStatic
    fun adjustedPosition(manager: SelectionContainerManager, size: Long, anchor: Long): Long = anchor
}

/** A text field's selection controller as the magnifier reads it. */
class TextSelectionController {
    fun interface Lines {
        fun lineForOffset(offset: Int): Int

        fun lineTop(line: Int): Float = 0f

        fun lineBottom(line: Int): Float = 0f
    }

    class Layout(@JvmField val lines: Lines) {
        fun lineLeft(line: Int): Float = 0f

        fun lineRight(line: Int): Float = 0f
    }

    class LayoutResult(@JvmField val layout: Layout) {
        fun translateToLayout(offset: Long): Long = offset
    }

    class Delegate(@JvmField val text: Any?)

    class TextState(@JvmField val delegate: Delegate, private val result: LayoutResult?) {
        fun layoutResult(): LayoutResult? = result
    }

    class FieldValue(@JvmField val selection: Long)

    fun interface OffsetMapping {
        fun originalToTransformed(offset: Int): Int
    }

    @JvmField
    var textState: TextState? = null

    @JvmField
    val draggingHandle: MutableStateHolder = StateImpl(null)

    @JvmField
    var offsetMapping: OffsetMapping = OffsetMapping { it }

    @JvmField
    var value = FieldValue(0L)

    @JvmField
    var drag: PackedOffset? = null

    fun dragPosition(): PackedOffset? = drag

    fun visibleText(): AnnotatedText? = (textState?.delegate?.text as? AnnotatedText)

    fun fieldValue(): FieldValue = value
}

/** A link in annotated text. */
interface LinkItem

class UrlLink(@JvmField val url: String) : LinkItem

class AnnotatedLink(@JvmField val item: Any?)

/** Opens links from a context. */
class UriLauncher(@JvmField val context: Context)

/** Camera characteristics read by key. */
class CameraCharacteristicsWrapper(private val values: Map<CameraCharacteristics.Key<*>, Any?>) {
    fun get(key: CameraCharacteristics.Key<*>): Any? = values[key]
}

/** A stream's spec with its stream use case. */
class PointerEntry(@JvmField val spec: Spec) {
    class Spec(@JvmField val streamUseCase: Long)
}

/** Checks stream use cases against a camera's characteristics. */
class StreamUseCaseChecker(@JvmField val characteristics: Any?)

/** Runs a listener in a launched coroutine (kind 1: with no argument). */
class BoxLambda(private val action: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (action as ListenerDispatcher).invoke(null)
    }
}
