// Stand-ins for the library pieces DispatchLambda's library cases capture, under invented names: kotlinx
// serialization's descriptor builder (SerialDescriptorBuilder) and polymorphic serializer (PolymorphicHolder,
// EmptyItems), Compose graphics' DrawScope with its default draw calls, Stroke, Path and size maths (DrawingScope,
// StrokeStyle, Path2, PathFactory, SizeMath), Compose's layer properties (ShadowLayerSpec, StyleState, FloatSetter,
// Paint2), the recomposer's shutdown (CompositionRecomposer, RecomposerState, DisposeHandler), a pager's playback
// (PlaybackState/PlaybackController), pointer and frame sinks (GestureHolder, ClickListener, FrameSink, ValueEmitter,
// DataSink/SinkConnector, FloatProvider), camera-pipe's frame channel and result filters (SendState, FrameWrapper,
// SnapshotHolder, CameraSource, KeyFilter/KeyedCallback), a completion holder (CompletionState) and a stream id
// (StreamIdentity). Nothing is drawn.
package unnamed

import android.graphics.Path
import android.view.MotionEvent
import kotlin.reflect.KClass
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.descriptors.SerialDescriptor

/** A descriptor's element builder: names, descriptors and annotations. */
class SerialDescriptorBuilder(@JvmField val serialName: String) {
    @JvmField
    var annotations: List<Any?> = emptyList()

    @JvmField
    val elementNames = ArrayList<String>()

    @JvmField
    val elementDescriptors = ArrayList<SerialDescriptor>()

    companion object {
        @JvmStatic
        fun element(builder: SerialDescriptorBuilder, name: String, descriptor: SerialDescriptor) {
            builder.elementNames.add(name)
            builder.elementDescriptors.add(descriptor)
        }
    }
}

/** An open polymorphic serializer's base class. */
class PolymorphicHolder(@JvmField val baseClass: KClass<*>)

object EmptyItems {
    @JvmField
    val INSTANCE: List<Any?> = emptyList()
}

/** A stroke: width, miter, cap, join and path effect. */
class StrokeStyle(
    @JvmField val width: Float, @JvmField val miter: Float, @JvmField val cap: Int, @JvmField val join: Int,
    @JvmField val pathEffect: Any?, mask: Int,
)

/** A path over Android's. */
class Path2 {
    @JvmField
    val internalPath = Path()

    fun moveTo(x: Float, y: Float) = internalPath.moveTo(x, y)

    fun lineTo(x: Float, y: Float) = internalPath.lineTo(x, y)

    fun close() = internalPath.close()
}

object PathFactory {
    @JvmStatic
    fun create(): Path2 = Path2()
}

/** DrawScope: its size (packed) and density; the default draw calls draw nothing here. */
interface DrawingScope : ComposeDrawScope {
    fun getSize(): Long

    fun toPx(dp: Float): Float

    fun drawOval(color: Long, topLeft: Long, size: Long, style: StrokeStyle?)

    fun drawArc(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: StrokeStyle?)

    companion object {
        @JvmStatic
        fun drawRoundRectDefault(scope: DrawingScope, color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: StrokeStyle?, mask: Int) {}

        @JvmStatic
        fun drawPathDefault(scope: DrawingScope, path: Path2, color: Long, style: StrokeStyle?, mask: Int) {}

        @JvmStatic
        fun drawCircleDefault(scope: DrawingScope, color: Long, radius: Float, center: Long, style: StrokeStyle?, mask: Int) {}

        @JvmStatic
        fun drawLineDefault(scope: DrawingScope, color: Long, start: Long, end: Long, width: Float, cap: Any?, mask: Int) {}

        @JvmStatic
        fun drawRectDefault(scope: DrawingScope, color: Long, topLeft: Long, size: Long, alpha: Float, mask: Int) {}
    }
}

object SizeMath {
    /** The shorter side of a packed size. */
    @JvmStatic
    fun minDimension(size: Long): Float = minOf(Float.fromBits((size shr 32).toInt()), Float.fromBits(size.toInt()))
}

/** A pager's playback: the controller that moves its cursor. */
class PlaybackState(@JvmField val controller: PlaybackController)

class PlaybackController(private val itemCount: Int, private val itemLength: Int) {
    class Cursor {
        @JvmField
        var index = 0

        fun seekTo(index: Int) {
            this.index = index
        }
    }

    @JvmField
    val cursor = Cursor()

    fun totalLength(): Int = itemLength

    fun currentIndex(): Int = cursor.index

    fun clampIndex(index: Int): Int = index.coerceIn(0, maxOf(0, itemCount - 1))
}

/** A stream's id. */
class StreamIdentity(val streamId: Int)

/** Pointer events go to its listener. */
class GestureHolder(private val listener: Any?) {
    fun getListener(): Any? = listener
}

fun interface ClickListener {
    fun invoke(event: MotionEvent)
}

/** Waits on a deferred. */
class CompletionState(@JvmField val deferred: CompletableDeferred<Any?>)

/** A camera session's frames sent on its channel holder. */
class SendState(@JvmField val channelHolder: ChannelHolder2) {
    /** Sends [value] on the holder's channel, suspending while it is full. */
    @Suppress("UNCHECKED_CAST")
    suspend fun send(value: Any?): Any? {
        (channelHolder.channel as kotlinx.coroutines.channels.SendChannel<Any?>).send(value)
        return Unit
    }
}

/** A frame and the session it belongs to. */
class FrameWrapper {
    @JvmField
    var session: Any? = null
}

/** Takes emitted values. */
fun interface ValueEmitter {
    fun emit(value: Any?)
}

/** Takes frames. */
fun interface FrameSink {
    fun submit(frame: Frame2)
}

/** The recomposer's state. */
enum class RecomposerState {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}

/** The recomposer as its effect job's end reaches it. */
class CompositionRecomposer {
    @JvmField
    val stateLock = Any()

    @JvmField
    var runner: Job? = null

    @JvmField
    val stateFlow = MutableStateFlow<Any?>(RecomposerState.Inactive)

    @JvmField
    var pendingJob: Any? = null

    @JvmField
    var closeCause: Throwable? = null
}

/** Finishes a shutdown once the runner job completes (kind 21). */
class DisposeHandler(@JvmField val kind: Int) : (Throwable?) -> Unit {
    @JvmField
    var recomposer: CompositionRecomposer? = null

    @JvmField
    var cause: Throwable? = null

    override fun invoke(t: Throwable?) {
        val r = recomposer ?: return
        synchronized(r.stateLock) {
            r.closeCause = cause
            r.runner = null
            r.stateFlow.value = RecomposerState.ShutDown
        }
    }
}

/** A capture result's values by key. */
class SnapshotHolder(@JvmField val values: Map<Any?, Any?>)

/** A camera to resolve a frame duration against. */
class CameraSource(@JvmField val facing: Int, @JvmField val cameraId: String?) {
    fun resolve(facing: Int, duration: Long, cameraId: String?): Long = duration

    /** The length of the packed offset [amount] along the horizontal axis. */
    fun measure(amount: Long): Float = Float.fromBits((amount shr 32).toInt())
}

/** Passes callbacks by key. */
fun interface KeyFilter {
    fun matches(key: Any?): Boolean
}

/** A callback with its key. */
class KeyedCallback(@JvmField val key: Any?, private val action: Runnable) {
    fun run() = action.run()
}

/** Receives data. */
fun interface DataSink {
    fun write(data: Any?)
}

object SinkConnector {
    /** Hands what [source] gets on to [sink]. */
    @JvmStatic
    fun connect(source: DataSink, sink: Any?) {
        (sink as? DataSink)?.let { source.write(it) }
    }
}

/** Supplies a float. */
fun interface FloatProvider {
    fun invoke(): Any?
}

/** A paint. */
class Paint2

/** A density's scale. */
fun interface DensityScale {
    fun scale(): Float
}

/** The shadow of a layer: elevation in dp, shape, clip and colours. */
class ShadowLayerSpec(
    @JvmField val elevation: Float, @JvmField val shape: Any?, @JvmField val clip: Boolean,
    @JvmField val ambientColor: Long, @JvmField val spotColor: Long,
)

/** The graphics layer properties a modifier writes. */
class StyleState {
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var alpha = 1f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var elevation = 0f
    @JvmField var cameraDistance = 8f
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var transformOrigin = 0L
    @JvmField var shape: Any? = null
    @JvmField var clip = false
    @JvmField var ambientColor = 0L
    @JvmField var spotColor = 0L
    @JvmField var compositingStrategy = 0
    @JvmField var renderEffect = 0
    @JvmField var colorFilter: BlendModeFilter? = null
    @JvmField var paint: Paint2? = null
}

/** A graphics layer scope: the layer's properties, with dirty bits for those compared before writing. */
class FloatSetter(@JvmField val density: DensityScale) {
    @JvmField var dirtyFlags = 0
    @JvmField var scaleX = 1f
    @JvmField var scaleY = 1f
    @JvmField var alpha = 1f
    @JvmField var translationX = 0f
    @JvmField var translationY = 0f
    @JvmField var elevation = 0f
    @JvmField var cameraDistance = 8f
    @JvmField var rotationX = 0f
    @JvmField var rotationY = 0f
    @JvmField var rotationZ = 0f
    @JvmField var transformOrigin = 0L
    @JvmField var shape: Any? = null
    @JvmField var clip = false
    @JvmField var ambientColor = 0L
    @JvmField var spotColor = 0L
    @JvmField var compositingStrategy = 0
    @JvmField var renderEffect = 0
    @JvmField var colorFilter: BlendModeFilter? = null
    @JvmField var paint: Paint2? = null

    fun setScaleX(value: Float) { scaleX = value }
    fun setScaleY(value: Float) { scaleY = value }
    fun setAlpha(value: Float) { alpha = value }
    fun setTranslationX(value: Float) { translationX = value }
    fun setTranslationY(value: Float) { translationY = value }
    fun setElevation(value: Float) { elevation = value }
    fun setRotationZ(value: Float) { rotationZ = value }
    fun setTransformOrigin(value: Long) { transformOrigin = value }
    fun setShape(value: Any?) { shape = value }
    fun setClip(value: Boolean) { clip = value }
    fun setAmbientColor(value: Long) { ambientColor = value }
    fun setSpotColor(value: Long) { spotColor = value }
}
