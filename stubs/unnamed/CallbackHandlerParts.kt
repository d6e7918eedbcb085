// Stand-in for the library objects MultiCallbackHandler2's kinds act on, under invented names: activity-compose's
// launcher registration (ResultContract, ResultPayload, CurrentResultCallback, RegisteredCallback; DisposeHandle is
// CloseOnDispose), a text field's input binding (TextValue, TextFieldNodeHolder, TextFieldBinding, CompositionLocals,
// LocalKeys, TextInputController), the popup (PopupWindowLayout, WritingDirection), a drag's pointer tracking and
// velocity (PointerTracker, PointerSample, VelocityTracker2D, AxisVelocityTracker, ScrollAxisState, FloatChecks),
// navigation's back stack restore (NavigationController), a staged progress (LoadingStage, StageWeights,
// ProgressTarget, ProgressTask, CompletionTask) and the text cursor's drawing (CursorBlinkState, TextLayoutHolder,
// BrushSpec, ContentDrawing, Paints over android.graphics.Paint). Nothing is laid out; the canvas is a real one.
package unnamed

import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PathEffect
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** ActivityResultContract's parsing of a result. */
fun interface ResultContract {
    fun parseResult(data: Intent?, resultCode: Int): Any?
}

/** An activity's result as it waits in the registry. */
typealias ResultPayload = ActivityResult

/** The launcher's callback: hands each result to the latest onResult in [currentOnResult]. */
class CurrentResultCallback : ActivityResultCallback<Any?> {
    lateinit var currentOnResult: MutableValue

    fun onResult(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (currentOnResult.value as (Any?) -> Any?).invoke(result)
    }

    override fun onActivityResult(result: Any?) = onResult(result)
}

/**
 * A callback with what goes with it: the registry's callback and contract for a key, or (with [captured1] to
 * [captured3]) a lifecycle observer that hands each event to the callback in [captured3].
 */
class RegisteredCallback : LifecycleEventObserver {
    @JvmField var callback: Any? = null
    @JvmField var contract: Any? = null
    @JvmField var captured1: Any? = null
    @JvmField var captured2: Any? = null
    @JvmField var captured3: Any? = null

    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        @Suppress("UNCHECKED_CAST")
        (captured3 as ((Any?) -> Any?)?)?.invoke(event)
    }
}

/** What a disposable effect returns to be disposed. */
typealias DisposeHandle = CloseOnDispose

/** A text field's value: its text and packed selection. */
class TextValue(@JvmField val text: String, @JvmField val selection: Long)

/** The node a text field's input runs through, once it is attached. */
class TextFieldNodeHolder {
    class Node {
        @JvmField var inputOptions: Any? = null
        @JvmField var inputActions: Any? = null
    }

    @JvmField
    var node: Node? = null
}

/** The software keyboard controller. */
interface TextInputController

/** What a text field's input session is bound to. */
class TextFieldBinding {
    @JvmField var value: TextValue? = null
    @JvmField var inputHandler: InputHandler? = null
    @JvmField var style: TextStyleSpec? = null
    @JvmField var onValueChange: ((TextValue) -> Unit)? = null
    @JvmField var inputOptions: Any? = null
    @JvmField var inputActions: Any? = null
    @JvmField var inputController: TextInputController? = null
}

object LocalKeys {
    /** LocalSoftwareKeyboardController. */
    @JvmField
    val textInputController = CompositionLocal("LocalSoftwareKeyboardController") { null }
}

object CompositionLocals {
    /** currentValueOf(local) from a modifier node: the local's default, as no provider is above a node here. */
    @JvmStatic
    fun currentValueOf(node: Any?, local: CompositionLocal): Any? = local.defaultValue(null)
}

typealias PopupWindowLayout = PopupLayout

typealias WritingDirection = LayoutDirectionValue

/** A pointer change as the tracker keeps it: its uptime and packed position. */
class PointerSample(@JvmField val uptime: Long, @JvmField val position: Long) {
    /** The later of the two samples. */
    fun merge(other: PointerSample): PointerSample = if (other.uptime >= uptime) other else this
}

/** Velocity along one axis from timed positions. */
class AxisVelocityTracker {
    private val samples = ArrayList<Pair<Float, Long>>()

    fun addDataPoint(position: Float, uptime: Long) {
        samples.add(position to uptime)
        if (samples.size > 20) samples.removeAt(0)
    }

    /** Units per second between the first and last samples. */
    fun velocity(): Float {
        if (samples.size < 2) return 0f
        val (p0, t0) = samples.first()
        val (p1, t1) = samples.last()
        return if (t1 == t0) 0f else (p1 - p0) * 1000f / (t1 - t0)
    }
}

class VelocityTracker2D {
    @JvmField val xTracker = AxisVelocityTracker()
    @JvmField val yTracker = AxisVelocityTracker()
}

/** The changes of a drag and their velocity. */
class PointerTracker {
    @JvmField val history = ArrayList<PointerSample>()
    @JvmField val velocityTracker = VelocityTracker2D()

    companion object {
        @JvmStatic
        fun latestChange(history: List<PointerSample>): PointerSample? = history.lastOrNull()
    }
}

/** A drag's axis: offsets to values along it, reversed when the scroll is. */
class ScrollAxisState(@JvmField val vertical: Boolean, @JvmField val reverse: Boolean) {
    fun reverseIfNeeded(offset: Long): Long =
        if (reverse) Offsets.pack(-Offsets.x(offset), -Offsets.y(offset)) else offset

    fun toAxisValue(offset: Long): Float = if (vertical) Offsets.y(offset) else Offsets.x(offset)
}

object FloatChecks {
    @JvmStatic
    fun isNegligible(value: Float): Boolean = Math.abs(value) < 0.01f
}

/** NavController's back stack, as a restore adds entries to it. */
open class NavigationController {
    @JvmField
    val backStack = ArrayList<BackStackEntry>()

    open fun addEntryToBackStack(destination: Any?, args: Bundle?, entry: BackStackEntry, restored: List<BackStackEntry>) {
        backStack.add(entry)
    }
}

/** A stage of a staged progress, with its share of the whole. */
enum class LoadingStage(@JvmField val weight: Int) {
    DONE(1),
}

object StageWeights {
    @JvmField
    val stages: List<LoadingStage> = LoadingStage.entries

    @JvmField
    val totalWeight: Int = stages.sumOf { it.weight }
}

/** The animated progress value. */
typealias ProgressTarget = FloatAnimatable

/** Animates [target] to [progress]. */
class ProgressTask(private val target: ProgressTarget, private val progress: Float, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.animateTo(progress)
}

/** Animates [target] to the end. */
class CompletionTask(private val target: ProgressTarget, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = target.animateTo(1f)
}

/** The cursor's blinking alpha. */
class CursorBlinkState {
    @JvmField
    val alpha = Listener2(1f)
}

/** A text layout: where the cursor goes at an offset. */
fun interface CursorLayout {
    fun cursorRect(offset: Int): Bounds
}

class CursorLayoutResult(@JvmField val layout: CursorLayout)

/** The text field's layout state: its layout result once laid out. */
open class TextLayoutHolder {
    @JvmField
    var result: CursorLayoutResult? = null

    fun layoutResult(): CursorLayoutResult? = result
}

/** Paint, over android.graphics.Paint; the values Compose keeps beside it. */
class PaintWrapper {
    @JvmField val nativePaint = Paint()
    @JvmField var colorFilter: Any? = null
    @JvmField var blendMode: Int = 3
    @JvmField var pathEffect: Any? = null

    fun setColor(color: Long) {
        nativePaint.color = (color ushr 32).toInt()
    }

    fun applyStyle(style: Int) {
        nativePaint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun applyColorFilter(filter: Any?) {
        colorFilter = filter
        nativePaint.colorFilter = filter as android.graphics.ColorFilter?
    }

    fun applyBlendMode(mode: Int) {
        blendMode = mode
    }

    fun applyStrokeWidth(width: Float) {
        nativePaint.strokeWidth = width
    }

    fun strokeCapValue(): Int = nativePaint.strokeCap.ordinal

    fun applyStrokeCap(cap: Int) {
        nativePaint.strokeCap = Paint.Cap.entries[cap]
    }

    fun strokeJoinValue(): Int = nativePaint.strokeJoin.ordinal

    fun applyStrokeJoin(join: Int) {
        nativePaint.strokeJoin = Paint.Join.entries[join]
    }

    fun applyPathEffect(effect: Any?) {
        pathEffect = effect
        nativePaint.pathEffect = effect as PathEffect?
    }

    fun applyFilterQuality(quality: Int) {
        nativePaint.isFilterBitmap = quality != 0
    }
}

object Paints {
    @JvmStatic
    fun create(): PaintWrapper = PaintWrapper()
}

/** A brush: sets a paint's colour for an alpha and size. */
fun interface BrushSpec {
    fun applyTo(alpha: Float, size: Long, paint: PaintWrapper)
}

/** A canvas that draws lines between packed points. */
class DrawCanvasWrapper(@JvmField val canvas: Canvas) {
    fun drawLine(start: Long, end: Long, paint: PaintWrapper) {
        canvas.drawLine(Offsets.x(start), Offsets.y(start), Offsets.x(end), Offsets.y(end), paint.nativePaint)
    }
}

class DrawParams(@JvmField val canvas: DrawCanvasWrapper)

/** The draw scope of a content drawing: its size, canvas and the stroke paint it keeps. */
class CursorDrawScope(private val packedSize: Long, @JvmField val drawParams: DrawParams) {
    @JvmField
    var strokePaint: PaintWrapper? = null

    fun size(): Long = packedSize
}

/** ContentDrawScope: draws the content, then what the modifier adds. */
open class ContentDrawing(@JvmField val drawScope: CursorDrawScope, private val density: Float, private val content: () -> Unit) {
    fun drawContent() = content()

    fun toPx(dp: Float): Float = dp * density
}
