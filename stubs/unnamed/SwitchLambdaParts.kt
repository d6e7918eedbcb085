// Stand-in for the library objects SwitchLambda's kinds act on, under invented names: a job registry, a camera
// task host with its callback executor (TaskHost, TaskHostImpl, CallbackExecutor), text-selection highlight paths
// (SelectionSource, AnchorRange, TextLayoutSnapshot, SelectionPath, PathHolder), outline drawing (OutlineShape,
// ShapeOutline, DrawCacheScope, ContentDrawLambda, ColorSource, OutlineDrawing), link styles (StyleProvider,
// StyleSet, StyleLevel, StyleConfig, ChainHolder, CaptureLambda), placement of keyed children (KeyedEntry,
// LayoutPlacer), observer nodes (ObservableNode = misc1's ListenerHub, NodeCallback, NodeListener,
// NodeObserverBlock), value factories, a deferred tracker, and Compose's WrappedComposition (HostedComposition,
// ViewOwners, CompositionContentLambda, LifecycleAttachRunnable); and the TLS close-notify of Ktor's handshake.
package unnamed

import android.graphics.Path
import android.view.View
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.ktor.utils.io.ByteWriteChannel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The jobs running, changed under [lock]. */
class JobRegistry {
    @JvmField val lock = Any()
    @JvmField val activeJobs: MutableCollection<Job> = LinkedHashSet()
}

/** Hands each callback to [dispatch] (which runs it on its thread or posts it). */
class CallbackExecutor(private val dispatch: (Any?) -> Any?) {
    fun post(callback: () -> Any?): Any? = dispatch(callback)
}

interface TaskHost

/** A camera task host: the executor its callbacks run on; detaching it drops the executor. */
open class TaskHostImpl : TaskHost, AnnotatedDescriptor {
    @JvmField
    var callbackExecutor: CallbackExecutor? = null

    fun setCallbackExecutor(executor: CallbackExecutor?) {
        callbackExecutor = executor
    }

    override fun detach(owner: Any?) {
        callbackExecutor = null
    }
}

/** Attaches the window-insets listeners to a view; the dispose of DisposeTask (its default tag) detaches them. */
typealias ViewAttacher = ViewHolderState

fun ViewHolderState.attach(view: View) {
    if (activeCount++ == 0) view.addOnAttachStateChangeListener(attachListener)
}

/** A range of a text annotation: what it is anchored to. */
class AnchorRange(@JvmField val anchor: Any?)

/** The start and end of a found range. */
class RangeSpan(@JvmField val start: Int, @JvmField val end: Int)

/** A path around selected text. */
class SelectionPath(@JvmField val path: Path) {
    /** Moves the path by a packed offset. */
    fun translate(offset: Long) {
        path.offset(Offsets.x(offset), Offsets.y(offset))
    }
}

class PathHolder {
    @JvmField
    var path: SelectionPath? = null
}

/** The lines of a text layout. */
fun interface SelectionLayoutInfo {
    fun lineForOffset(offset: Int): Int
}

/** A text layout result: what it was laid out from, its lines, and the geometry of ranges and characters. */
open class TextLayoutSnapshot(@JvmField val input: Input, @JvmField val layout: SelectionLayoutInfo) {
    class Input(@JvmField val chain: Any?)

    open fun pathForRange(start: Int, end: Int): SelectionPath = SelectionPath(Path())

    open fun boundsAt(offset: Int): Bounds = Bounds.ZERO
}

/** A text node's modifier chain and its last layout. */
class SelectionSource(@JvmField val chain: Any?) {
    @JvmField
    val layoutState = StateImpl(null)

    companion object {
        /** The span of [range] in [snapshot]'s text, if it is laid out there. */
        @JvmStatic
        fun findRange(range: AnchorRange, snapshot: TextLayoutSnapshot): RangeSpan? = range.anchor as? RangeSpan
    }
}

/** A shape's outline as a path. */
class ShapeOutline(@JvmField val path: Path)

/** A shape that makes its outline for a size, layout direction and density. */
fun interface OutlineShape {
    fun createOutline(size: Long, layoutDirection: Any?, density: Any?): ShapeOutline
}

class ColorBox(@JvmField val value: Long)

class ColorSource(@JvmField val colorProducer: () -> Any?)

/** Where a drawing goes: a canvas. */
class DrawTarget(@JvmField val canvas: UiCanvas)

object OutlineDrawing {
    @JvmStatic
    fun drawOutline(target: DrawTarget, outline: ShapeOutline, color: Long) {
        val paint = PaintWrapper()
        paint.setColor(color)
        target.canvas.drawPath(outline.path, paint)
    }
}

/** The size and layout direction a draw cache is built for. */
class CacheParams(private val packedSize: Long, @JvmField val layoutDirection: Any?) {
    fun size(): Long = packedSize
}

/** CacheDrawScope: [drawWith] keeps the block that draws from the cache. */
class DrawCacheScope(@JvmField val cacheParams: CacheParams) {
    @JvmField
    var block: Any? = null

    fun drawWith(block: Any?): Any? {
        this.block = block
        return block
    }
}

/** A draw block by kind; 20 hands the draw target to the drawing lambda in [first]. */
class ContentDrawLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField
    var first: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun invoke(target: Any?): Any? = (first as (Any?) -> Any?).invoke(target)
}

/** A packed offset. */
class FloatMath(@JvmField val packed: Long) {
    override fun equals(other: Any?): Boolean = other is FloatMath && other.packed == packed

    override fun hashCode(): Int = packed.hashCode()

    companion object {
        @JvmStatic
        fun fromPacked(packed: Long): FloatMath = FloatMath(packed)

        /** Size equality of two packed sizes. */
        @JvmStatic
        fun sameSize(first: Long, second: Long): Boolean = first == second
    }
}

/** A link's style at one level, merged onto another. */
class StyleLevel(@JvmField val values: Map<String, Any?>) {
    fun merge(other: StyleLevel?): StyleLevel = if (other == null) this else StyleLevel(values + other.values)
}

/** TextLinkStyles: the style, and the focused, hovered and pressed ones. */
class StyleSet(
    @JvmField val primary: StyleLevel?,
    @JvmField val secondary: StyleLevel?,
    @JvmField val tertiary: StyleLevel?,
    @JvmField val quaternary: StyleLevel?,
)

fun interface StyleProvider {
    fun current(): StyleSet?
}

/** The interaction flags of a link (1 focused, 2 hovered, 4 pressed). */
fun interface FlagSource {
    fun flags(): Int
}

class StyleConfig(@JvmField val flagSource: FlagSource)

/** A chain the styling is appended to, and the result. */
class ChainHolder(@JvmField val source: Chain) {
    fun interface Chain {
        fun append(item: Any?): Any?
    }

    @JvmField
    var result: Any? = null
}

/** A state reference a styling block fills. */
class StateRef {
    @JvmField
    var value: Any? = null
}

/** A styling block by kind (29: applies the merged link style in [third] to the range in [second], noted in [first]). */
class CaptureLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    override fun invoke(target: Any?): Any? {
        (first as StateRef).value = third
        return third
    }
}

/** A child with what its position comes from. */
class KeyedEntry(@JvmField val key: Any?, @JvmField val value: Any?)

class PackedPosition(@JvmField val packed: Long)

/** A measured child. */
class LayoutChild {
    @JvmField
    var position: Long = 0L
}

/** The placement scope of a layout. */
class LayoutPlacer {
    companion object {
        @JvmStatic
        fun placeAt(placer: LayoutPlacer, child: LayoutChild, packed: Long) {
            child.position = packed
        }
    }
}

/** FocusInteraction's state: the interaction source the effect cleans up. */
typealias EffectHandle = FlowHolder

typealias ObservableNode = ListenerHub

typealias NodeCallback = SessionSource

typealias NodeListener = SessionRef

/** Follows [observable] until cancelled. */
class NodeObserverBlock(private val observable: ObservableNode, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        awaitCancellation()
    }
}

/** A DisposableEffect result that has nothing to undo. */
class EmptyDisposeTask(@JvmField val kind: Int) : DisposeCallback {
    override fun dispose() {}
}

class ValueMapper(@JvmField val transform: (Any?) -> Any?)

/** A keyed entry with its state. */
class StatefulEntry(@JvmField val key: Any?, @JvmField val state: StateImpl)

interface ValueHost

class ArgumentPair(@JvmField val first: Any?, @JvmField val second: Any?)

fun interface ValueFactory {
    fun create(host: ValueHost, first: Any?, second: Any?): Any?
}

/** Deferreds waiting on a result, changed under [lock]. */
class DeferredTracker {
    @JvmField val lock = Any()
    @JvmField val pendingDeferreds: MutableList<CompletableDeferred<Unit>> = ArrayList()
}

typealias LifecycleStage = androidx.lifecycle.Lifecycle.State

/** Lifecycle.currentState under the name the composition reads. */
val androidx.lifecycle.Lifecycle.state: androidx.lifecycle.Lifecycle.State
    get() = currentState

/** The lifecycle of a view's owner. */
class OwnerLifecycle(private val owner: LifecycleOwner) {
    fun lifecycle(): androidx.lifecycle.Lifecycle = owner.lifecycle
}

/** The view a composition is set on, with its owners. */
class ViewOwners(@JvmField val view: View, private val owner: LifecycleOwner) {
    fun lifecycleHolder(): OwnerLifecycle = OwnerLifecycle(owner)
}

/** The composition a wrapped composition hands its content to. */
fun interface InnerComposition {
    fun setContent(content: Any?)
}

/** WrappedComposition: content waits for the owner's lifecycle to be created, and a destroyed owner disposes it. */
class HostedComposition(@JvmField val inner: InnerComposition) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lifecycle: androidx.lifecycle.Lifecycle? = null
    @JvmField var lastContent: Any? = null

    override fun onStateChanged(source: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        if (event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY) {
            disposed = true
            lifecycle?.removeObserver(this)
        } else if (!disposed && event == androidx.lifecycle.Lifecycle.Event.ON_CREATE && lastContent != null) {
            inner.setContent(lastContent)
        }
    }
}

/** The content a wrapped composition sets (kind 13): the content in [third] with the composer and flags. */
class CompositionContentLambda(@JvmField val kind: Int) : (Any?, Any?) -> Any? {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null
    @JvmField var third: Any? = null

    override fun invoke(composer: Any?, changed: Any?): Any? = ComposeCalls.invoke(third, composer, changed)
}

/** Registers the composition [first] as an observer of the lifecycle [second] on the view's thread (kind 7). */
class LifecycleAttachRunnable(@JvmField val kind: Int) : Runnable {
    @JvmField var first: Any? = null
    @JvmField var second: Any? = null

    override fun run() {
        val composition = first as HostedComposition
        val lifecycle = second as androidx.lifecycle.Lifecycle
        composition.lifecycle = lifecycle
        lifecycle.addObserver(composition)
    }
}

object TlsLambdas {
    /** The TLS handshake's close: sends the close-notify alert on [rawOutput], then closes it. */
    @JvmStatic
    fun closeNotify(handshake: Any?, rawOutput: ByteWriteChannel, cause: Throwable?): Any? {
        val owner = Class.forName("io.ktor.network.tls.TLSClientHandshake")
        val send = owner.getMethod("access\$sendCloseNotify", owner, ByteWriteChannel::class.java, Continuation::class.java)
        (handshake as CoroutineScope).launch {
            suspendCoroutineUninterceptedOrReturn<Any?> { send.invoke(null, handshake, rawOutput, it) }
            rawOutput.flushAndClose()
        }
        return Unit
    }
}
