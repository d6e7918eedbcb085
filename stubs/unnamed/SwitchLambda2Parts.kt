// Stand-in for the library objects SwitchLambda2's kinds act on, under invented names: an effect's scope (the
// composer), AndroidView's holder drawing (FactoryHolderView, TreeNode, HostView, PaintScope, CanvasHelper), bounded
// and running animations (BoundedAnimatable, AnimScope = sw3's FrameScope, AnimationStates), text-field state and
// its highlight drawing (TextState, TextFieldDrawState and its layout, TextRangeValue, ColorValue, MultiLineText …),
// semantics actions, scrolling (ScrollNode, ScrollingScope), the text context menu (MenuBuilder and its items and
// lambdas), layout placement (DraggableNode, PlaceableItem, PlaceAction, Axis), focus search, saveable registry,
// lifecycle observation, a layer's clipped drawing (LayerDrawScope, Insets, HorizontalAligner, DrawTransform), and
// span ranges (RangeItem, SpanStyleData). Nothing is laid out; drawing goes to a real android.graphics.Canvas.
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.view.View
import android.view.textclassifier.TextClassification
import android.widget.FrameLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** A pending result that can be given up. */
fun interface Promise {
    fun cancel()
}

/** DisposableEffectScope: the composer. */
typealias EffectScope = Scope

/** kotlinx.io's Sink, as Ktor's packet builders are now. */
typealias PacketBuilder = kotlinx.io.Sink

/** The logger a command-line config is made with. */
typealias LaunchConfig = org.slf4j.Logger

/** A canvas as Compose draws on it, over a framework canvas. */
class UiCanvas(@JvmField val nativeCanvas: Canvas) {
    fun save() {
        nativeCanvas.save()
    }

    fun restore() {
        nativeCanvas.restore()
    }

    fun drawPath(path: Path, paint: PaintWrapper) {
        nativeCanvas.drawPath(path, paint.nativePaint)
    }

    fun clipRect(left: Float, top: Float, right: Float, bottom: Float, op: Int) {
        nativeCanvas.clipRect(left, top, right, bottom)
    }
}

/** DrawContext: the canvas drawn on. */
class PaintContext(private val target: UiCanvas) {
    fun canvas(): UiCanvas = target
}

/** DrawScope, as far as its draw context. */
interface PaintScope {
    fun drawContext(): PaintContext
}

object CanvasHelper {
    @JvmStatic
    fun toNativeCanvas(canvas: UiCanvas): Canvas = canvas.nativeCanvas
}

/** AndroidView's holder: the wrapped view, drawn by the layout node while [wasDrawnWithZ]. */
open class FactoryHolderView(context: Context, @JvmField val wrappedView: View) : FrameLayout(context) {
    @JvmField
    var wasDrawnWithZ = false
}

/** The layout node of an AndroidView: its owner once attached. */
class TreeNode {
    @JvmField
    var owner: Any? = null
}

/** The owner view that hosts AndroidViews. */
open class HostView(context: Context) : FrameLayout(context) {
    /** The handler view that holds the AndroidViews of the composition. */
    fun `getAndroidViewsHandler$ui`(): Any? = this
}

/** An Animatable<Float> kept within [lowerBound]..[upperBound]. */
class BoundedAnimatable(initial: Float, @JvmField val lowerBound: Float, @JvmField val upperBound: Float) {
    @JvmField
    val state = AnimState(VectorConverters.floatConverter, initial, null)

    fun clamp(value: Any?): Any? = (value as Number).toFloat().coerceIn(lowerBound, upperBound)
}

/** A running animation's scope. */
typealias AnimScope = FrameScope

object AnimationStates {
    /** Copies a frame's value, velocity and time into [state]. */
    @JvmStatic
    fun updateState(scope: FrameScope, state: AnimState) {
        state.valueState.setValue(scope.value)
        state.velocity = scope.velocity.copy()
        state.lastFrameTimeNanos = scope.lastFrameTimeNanos
    }
}

typealias StateBox = StateImpl

/** A text field's text and packed selection. */
class TextState(@JvmField val annotated: AnnotatedText, @JvmField val selection: Long)

/** What a semantics action acts on. */
fun interface ActionTarget {
    suspend fun perform()
}

/** SemanticsPropertyReceiver: the properties set, by key. */
class PropertyReceiver {
    @JvmField
    val properties = LinkedHashMap<Any?, Any?>()

    fun put(key: Any?, value: Any?) {
        properties[key] = value
    }

    /** put, under the name DispatchFunction calls. */
    fun set(key: Any?, value: Any?) = put(key, value)
}

object SemanticKeys {
    @JvmField
    val actionKey: Any = "OnClick"
}

/** AccessibilityAction(label, action). */
class LabeledAction(@JvmField val label: String?, @JvmField val action: Any?)

/** A scrollable node: its direction and logic. */
class ScrollNode(@JvmField val positiveDirection: Boolean, @JvmField val scrollLogic: ScrollLogic)

typealias ScrollingScope = ScrollLogicHolder

/** TextRange packed: start in the high 32 bits, end in the low. */
class TextRangeValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun start(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun end(packed: Long): Int = packed.toInt()

        @JvmStatic
        fun isCollapsed(packed: Long): Boolean = start(packed) == end(packed)
    }
}

/** A packed colour, boxed. */
class ColorValue(@JvmField val packed: Long) {
    /** The packed colour under its other name. */
    @JvmField
    val value: Long = packed

    companion object {
        /** Black, used when no colour is given. */
        @JvmField
        val FALLBACK: Long = Colors.argb(0xFF000000L)

        /** A neutral white. */
        @JvmField
        val NEUTRAL: Long = Colors.argb(0xFFFFFFFFL)

        @JvmStatic
        fun box(packed: Long): ColorValue = ColorValue(packed)

        @JvmStatic
        fun alpha(packed: Long): Float = ((packed ushr 56) and 0xffL) / 255f

        @JvmStatic
        fun withAlpha(alpha: Float, packed: Long): Long =
            ((alpha.coerceIn(0f, 1f) * 255f).toLong() shl 56) or (packed and 0x00ffffffffffffffL)
    }
}

/** A text's foreground: a brush or a colour. */
interface ForegroundStyle {
    fun brush(): Any?

    fun alpha(): Float

    fun color(): Long
}

class NoForeground private constructor() : ForegroundStyle {
    override fun brush(): Any? = null

    override fun alpha(): Float = 1f

    override fun color(): Long = ColorValue.FALLBACK

    companion object {
        @JvmField
        val INSTANCE = NoForeground()
    }
}

class Decoration private constructor() {
    companion object {
        @JvmField
        val NONE = Decoration()
    }
}

class ShadowData private constructor() {
    companion object {
        @JvmField
        val NONE = ShadowData()
    }
}

class FillStyle private constructor() {
    companion object {
        @JvmField
        val INSTANCE = FillStyle()
    }
}

class SpanStyleInfo(
    @JvmField val foreground: ForegroundStyle,
    @JvmField val textDecoration: Decoration?,
    @JvmField val shadow: ShadowData?,
    @JvmField val drawStyle: FillStyle?,
)

class TextStyleData(@JvmField val spanStyle: SpanStyleInfo) {
    fun color(): Long = spanStyle.foreground.color()
}

class TextInputData(@JvmField val style: TextStyleData, @JvmField val overflow: Int)

class ParagraphData(@JvmField val width: Int)

/** A text layout result: its packed size, input and paragraph. */
class TextLayoutData(@JvmField val size: Long, @JvmField val input: TextInputData, @JvmField val paragraph: ParagraphData) {
    fun pathForRange(start: Int, end: Int): Path = Path()

    fun didOverflow(): Boolean = false
}

class TextLayoutProxy(@JvmField val result: TextLayoutData)

/** A text field's draw state: its layout, highlighted ranges and the paint they are drawn with. */
class TextFieldDrawState(private val proxy: TextLayoutProxy?) {
    @JvmField val primaryRangeState = StateImpl(TextRangeValue(0L))
    @JvmField val secondaryRangeState = StateImpl(TextRangeValue(0L))
    @JvmField val highlightPaint = PaintWrapper()
    @JvmField var highlightColor: Long = ColorValue.FALLBACK

    fun layoutResultProxy(): TextLayoutProxy? = proxy
}

/** Maps offsets of the original text to the shown one. */
fun interface OffsetMapping {
    fun toTransformed(offset: Int): Int
}

object RectFactory {
    /** Rect(offset, size), both packed. */
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Bounds {
        val x = Offsets.x(offset)
        val y = Offsets.y(offset)
        return Bounds(x, y, x + Offsets.x(size), y + Offsets.y(size))
    }
}

object PaintCanvas {
    @JvmStatic
    fun clipToRect(canvas: UiCanvas, bounds: Bounds) = canvas.clipRect(bounds.left, bounds.top, bounds.right, bounds.bottom, 1)
}

/** The paragraph painter: nothing is laid out, so there are no glyphs to paint. */
object MultiLineText {
    @JvmStatic
    fun paintWithBrush(paragraph: ParagraphData, canvas: UiCanvas, brush: Any?, alpha: Float, shadow: ShadowData, decoration: Decoration, drawStyle: FillStyle) {}

    @JvmStatic
    fun paintWithColor(paragraph: ParagraphData, canvas: UiCanvas, color: Long, shadow: ShadowData, decoration: Decoration, drawStyle: FillStyle) {}
}

/** The text context menu's state: its items. */
class MenuState(@JvmField val items: List<*>)

/** What shows the text context menu; [close] hides it. */
fun interface TextMenuOwner {
    fun close()
}

interface MenuItem

/** An item the app added, with its label, icon and click action. */
class CustomMenuItem(@JvmField val label: String, @JvmField val iconId: Int, @JvmField val onClick: (TextMenuOwner) -> Any?) : MenuItem

/** An item of the text classifier: the classification, which of its actions (or itself, below 0), and its icon. */
class ClassificationItem(@JvmField val classification: TextClassification, @JvmField val actionIndex: Int, @JvmField val icon: Drawable?) : MenuItem

class SeparatorItem : MenuItem

/** The context menu being built: its entries. */
class MenuBuilder {
    @JvmField
    val entries = ArrayList<Any?>()

    /** An entry: its label, optional icon and click action. */
    class Entry(@JvmField val label: Any?, @JvmField val icon: Any?, @JvmField val onClick: Any?)

    companion object {
        /** item(label, leadingIcon, onClick) with the default key. */
        @JvmStatic
        fun addItem(builder: MenuBuilder, label: Any?, icon: Any?, onClick: Any?, mask: Int) {
            builder.entries.add(Entry(label, icon, onClick))
        }
    }
}

/** A menu item's label (kind 9: a custom item's). */
class LabelLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField
    var captured1: Any? = null

    override fun invoke(resources: Any?): Any? = (captured1 as CustomMenuItem).label
}

/** A classification item's label: 13 the classification's, 14 the action's title. */
class ClassificationLabelLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField
    var captured1: Any? = null

    override fun invoke(resources: Any?): Any? = when (kind) {
        13 -> (captured1 as TextClassification).label?.toString()
        else -> (captured1 as android.app.RemoteAction).title.toString()
    }
}

/** A menu item's icon, composed (custom items: their icon resource). */
class IconLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField
    var captured1: Any? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        Emit.leaf(composer, "Icon", ModifierChain.prop(null, "icon", (captured1 as CustomMenuItem).iconId))
        return Unit
    }
}

/** A classification's icon, composed from its drawable. */
class DrawableIconLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField
    var captured1: Any? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        Emit.leaf(composer, "Icon", ModifierChain.prop(null, "drawable", captured1))
        return Unit
    }
}

/** Opens the classification [captured1]'s intent from the context [captured2]. */
class ClassificationClickLambda(@JvmField val kind: Int) : () -> Any? {
    @JvmField var captured1: Any? = null
    @JvmField var captured2: Any? = null

    @Suppress("DEPRECATION")
    override fun invoke(): Any? {
        val intent = (captured1 as TextClassification).intent ?: return Unit
        (captured2 as Context).startActivity(intent)
        return Unit
    }
}

/** Sends the remote action [captured1]'s intent. */
class RemoteActionClickLambda(@JvmField val kind: Int) : () -> Any? {
    @JvmField
    var captured1: Any? = null

    override fun invoke(): Any? {
        (captured1 as android.app.RemoteAction).actionIntent.send()
        return Unit
    }
}

/** A parent's children, as an effect adds and removes them. */
class ChildList {
    @JvmField
    val children = ArrayList<ChildNode>()

    fun add(child: ChildNode) {
        children.add(child)
    }
}

class ChildNode

/** The scope that recomposes a parent's children when they change. */
class ParentScope

enum class Axis { Vertical, Horizontal }

/** An anchored-draggable state: its anchors, target and offset. */
class AnchoredDragState(private val anchorSet: AnchorSet, @JvmField val targetState: Any?, private val currentOffset: Float) {
    fun anchors(): AnchorSet = anchorSet

    fun offset(): Float = currentOffset
}

/** The node of an anchored-draggable modifier. */
class DraggableNode(@JvmField val anchoredState: AnchoredDragState, @JvmField val orientation: Axis)

/** A measured child to place. */
class PlaceableItem {
    @JvmField var x = 0
    @JvmField var y = 0
}

/** A child's placement, run in a placement scope. */
fun interface PlaceAction {
    fun placeIn(scope: PlacementScope)
}

class FocusNode

class FocusOwner(@JvmField val rootNode: FocusNode)

/** Applies settings under a key to a context. */
fun interface SettingsApplier {
    fun applyTo(key: SettingsKey, context: Context)
}

class SettingsKey(@JvmField val name: String)

/** What owns a lifecycle that observers are added to. */
fun interface ObservableOwner {
    fun registry(): androidx.lifecycle.Lifecycle
}

/** What an observer reports to. */
interface ObserverTarget

/** Padding by layout direction, in dp. */
interface Insets {
    fun start(direction: Any?): Float

    fun end(direction: Any?): Float
}

fun interface HorizontalAligner {
    fun align(size: Int, space: Int, direction: Any?): Int
}

/** A drawing transform: its canvas, and the state saved before clipping. */
class DrawTransformHolder(private val target: UiCanvas, @JvmField val owner: Any?) {
    fun saveState(): Int = target.nativeCanvas.save()

    fun canvas(): UiCanvas = target
}

class LayerDrawContext(private val packedSize: Long, @JvmField val transform: DrawTransformHolder) {
    fun size(): Long = packedSize
}

/** A layer's content draw scope. */
abstract class LayerDrawScope(@JvmField val drawContext: LayerDrawContext, private val density: Float) {
    fun toPx(dp: Float): Float = dp * density

    abstract fun getLayoutDirection(): Any?

    abstract fun drawContent()
}

/** The owner of a transform: the drawer whose canvas is clipped. */
class TransformOwner(@JvmField val drawer: Any?)

fun interface DrawTransform {
    fun canvas(): UiCanvas
}

object TransformUtils {
    @JvmStatic
    fun restoreState(transform: DrawTransformHolder, saved: Int) {
        transform.canvas().nativeCanvas.restoreToCount(saved)
    }
}

/** The saveable registry: registered entries and values waiting for them, by key. */
class SaveableHolder {
    @JvmField val registryMap = LinkedHashMap<Any?, Any?>()
    @JvmField val pendingValues = LinkedHashMap<Any?, Any?>()
}

/** An entry registered with the saveable registry. */
class SaveableEntry

/** Decides whether an animation step reaches its target. */
fun interface StepHandler {
    fun handle(value: Any?, target: StepTarget): Boolean
}

interface StepTarget

fun interface ThrowableHandler {
    fun invoke(cause: Throwable?)
}

/** What an upload coordinator's work runs in. */
class CoordinatorOwner(@JvmField val scope: CoroutineScope)

class UploadCoordinator(@JvmField val owner: CoordinatorOwner)

interface WorkItem

/** A failed call with its status [code]. */
class StatusException(@JvmField val code: Int, message: String? = null) : Exception(message)

/** Runs [item] again through [coordinator]. */
class RetryBlock(
    private val coordinator: UploadCoordinator,
    private val item: WorkItem,
    completion: Continuation<*>?,
    extra: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

/** AnnotatedString.Range: an item over [start]..[end]. */
data class RangeItem(@JvmField val start: Int, @JvmField val end: Int, @JvmField val item: Any?)

/** SpanStyle's fields, in the order of its constructor. */
class SpanStyleData(
    @JvmField val color: Long,
    @JvmField val fontSize: Long,
    @JvmField val fontWeight: Any?,
    @JvmField val fontStyle: Any?,
    @JvmField val fontSynthesis: Any?,
    @JvmField val fontFamily: Any?,
    @JvmField val fontFeatureSettings: String?,
    @JvmField val letterSpacing: Long,
    @JvmField val baselineShift: Any?,
    @JvmField val textGeometricTransform: Any?,
    @JvmField val localeList: Any?,
    @JvmField val background: Long,
    @JvmField val textDecoration: Any?,
    @JvmField val shadow: Any?,
    @JvmField val mask: Int,
)
