// Stand-in for Compose animation-core's animate*AsState pieces that AnimateUtils uses under R8 names: the spring
// spec (SpringAnimationSpec, an animation spec AnimationSpec), State (ei4), the converters (AnimationConverters of type yw4, over sw3's VectorConverter), the
// value boxes (DpHelpers Dp, OffsetBoxing Offset, IntOffsetMath/PackedIntSize IntOffset/IntSize), the shared threshold map (VisibilityThresholds), the effect that
// sends a new target (e4) and the task that animates to each target sent (TargetChannelTask); and the pieces of
// AnimatedSizeModifier's size animation (the layout node LayoutModifierNode, measure scope MeasureScope, measurable ChildMeasurable, result MeasureResult, its
// data SizeAnimationData, the launched animation ns, Constraints.constrain SizeConstrainer, the placement AnimatedSizePlacement, no alignment lines EmptyAlignmentLines).
package unnamed

import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/** AnimationSpec. */
interface AnimationSpec : BaseAnimationSpec

/** SpringSpec: damping ratio [a], stiffness [b], visibility threshold [c]. */
class SpringAnimationSpec(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Any?) : AnimationSpec {
    override fun equals(other: Any?): Boolean = other is SpringAnimationSpec && other.a == a && other.b == b && other.c == c

    override fun hashCode(): Int = (a.hashCode() * 31 + b.hashCode()) * 31 + (c?.hashCode() ?: 0)
}

/** State. */
typealias ei4 = ReadableState

/** TwoWayConverter. */
typealias yw4 = VectorConverter

/** The converters of Float (a) and Dp (c). */
object AnimationConverters {
    @JvmField
    val a: yw4 = VectorConverters.floatConverter

    @JvmField
    val c: yw4 = VectorConverter(
        { value -> AnimVector(1).also { it[0] = (value as Dimension).value } },
        { vector -> Dimension((vector as AnimVector)[0]) },
    )

    /** IntSize's converter. */
    @JvmField
    val h: yw4 = VectorConverter(
        { value ->
            AnimVector(2).also {
                it[0] = ((value as PackedIntSize).a shr 32).toInt().toFloat()
                it[1] = value.a.toInt().toFloat()
            }
        },
        { vector -> PackedIntSize(((vector as AnimVector)[0].toInt().toLong() shl 32) or (vector[1].toInt().toLong() and 0xffffffffL)) },
    )
}

/** Dp boxing. */
object DpHelpers {
    @JvmStatic
    fun b(value: Float): Dimension = Dimension(value)

    /** Dp.equals: the two values compare equal. */
    @JvmStatic
    fun d(first: Float, second: Float): Boolean = first.compareTo(second) == 0

    /** Dp.toString. */
    @JvmStatic
    fun e(value: Float): String = if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
}

/** Offset boxing. */
object OffsetBoxing {
    @JvmStatic
    fun a(packed: Long): PackedPoint = PackedPoint(packed)
}

/** IntOffset boxing. */
object IntOffsetMath {
    @JvmStatic
    fun a(packed: Long): Any = packed

    /** IntOffset plus: each half added. */
    @JvmStatic
    fun d(first: Long, second: Long): Long =
        (((first shr 32).toInt() + (second shr 32).toInt()).toLong() shl 32) or ((first.toInt() + second.toInt()).toLong() and 0xFFFFFFFFL)
}

/** IntSize: width in the high 32 bits of [a], height in the low; [b] compares two packed sizes. */
class PackedIntSize(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is PackedIntSize && other.a == a

    override fun hashCode(): Int = a.hashCode()

    companion object {
        @JvmStatic
        fun a(packed: Long): PackedIntSize = PackedIntSize(packed)

        @JvmStatic
        fun b(first: Long, second: Long): Boolean = first == second
    }
}

/** The visibility thresholds by converter. */
object VisibilityThresholds {
    @JvmField
    val a: Map<Any?, Any?> = emptyMap()
}

/** An effect by kind; 4 sends the new target [i] to the channel [f]. */
class e4(@JvmField val kind: Int) : () -> Unit {
    @JvmField var f: Any? = null
    @JvmField var i: Any? = null

    override fun invoke() {
        (f as? Channel<Any?>)?.trySend(i)
    }
}

/** Animates [animatable] to each target sent on [channel] along the spec in [specState], then tells [listenerState]'s listener. */
class TargetChannelTask(
    private val channel: Channel<*>,
    private val animatable: ff,
    private val specState: StateImpl,
    private val listenerState: StateImpl,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (target in channel) {
            val latest = channel.tryReceive().getOrNull() ?: target
            if (latest != animatable.value) {
                animatable.animateTo(latest, specState.getValue())
                (listenerState.getValue() as ((Any?) -> Any?)?)?.invoke(animatable.value)
            }
        }
    }
}

/** LayoutModifierNode: a modifier node that measures its child ([c]); [L0] resets, [N0] detaches. */
abstract class LayoutModifierNode : ModifierNode() {
    private val scope by lazy { kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Unconfined) }

    open fun L0() {}

    open fun N0() {}

    abstract fun c(scope: MeasureScope, measurable: ChildMeasurable, constraints: Long): MeasureResult

    /** The node's coroutine scope. */
    fun H0(): CoroutineScope = scope
}

/** MeasureResult: the size, alignment lines and placement block. */
class MeasureResult(@JvmField val width: Int, @JvmField val height: Int, @JvmField val alignmentLines: Map<*, *>, @JvmField val placement: (Any?) -> Any?)

/** MeasureScope: [Z] is isLookingAhead; [d0] is layout(width, height, alignmentLines, placement). */
interface MeasureScope {
    fun Z(): Boolean

    fun d0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Any?) -> Any?): MeasureResult = MeasureResult(width, height, alignmentLines, placement)
}

/** Measurable: [x] measures with packed constraints. */
fun interface ChildMeasurable {
    fun x(constraints: Long): Placeable
}

/** The size animation's data: the animatable [a] and the size it started from [b]. */
class SizeAnimationData {
    lateinit var a: ff

    @JvmField
    var b: Long = 0L
}

/** Animates [data]'s animatable to [targetSize] (kind 4). */
class ns(private val data: SizeAnimationData, private val targetSize: Long, private val node: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        data.a.animateTo(PackedIntSize.a(targetSize), null)
    }
}

object SizeConstrainer {
    /** Constraints.constrain(size), sizes packed (width high, height low). */
    @JvmStatic
    fun d(constraints: Long, size: Long): Long {
        val c = androidx.compose.ui.unit.Constraints(constraints)
        val width = c.constrainWidth((size shr 32).toInt())
        val height = c.constrainHeight(size.toInt())
        return (width.toLong() shl 32) or (height.toLong() and 0xffffffffL)
    }
}

/** The placement of a size-animated child: placed at the origin. */
class AnimatedSizePlacement(
    private val node: Any?,
    private val measuredSize: Long,
    private val width: Int,
    private val height: Int,
    private val scope: MeasureScope,
    private val placeable: Placeable,
) : (Any?) -> Any? {
    override fun invoke(placementScope: Any?): Any? {
        placeable.g0(0L, 0f, null)
        return Unit
    }
}

object EmptyAlignmentLines {
    /** No alignment lines. */
    @JvmField
    val e: Map<*, *> = emptyMap<Any?, Any?>()
}
