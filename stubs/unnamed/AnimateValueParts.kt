// Stand-in for Compose animation-core's animate*AsState pieces that AnimateUtils uses under R8 names: the spring
// spec (ch4, an animation spec w91), State (ei4), the converters (q45 of type yw4, over sw3's VectorConverter), the
// value boxes (dy0 Dp, dd4 Offset, pt1/xt1 IntOffset/IntSize), the shared threshold map (i85), the effect that
// sends a new target (e4) and the task that animates to each target sent (TargetChannelTask); and the pieces of
// AnimatedSizeModifier's size animation (the layout node m92, measure scope tm2, measurable mm2, result sm2, its
// data fd4, the launched animation ns, Constraints.constrain dj0, the placement gd4, no alignment lines r31).
package unnamed

import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlin.coroutines.Continuation

/** AnimationSpec. */
interface w91 : og

/** SpringSpec (R8 ch4): damping ratio [a], stiffness [b], visibility threshold [c]. */
class ch4(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Any?) : w91 {
    override fun equals(other: Any?): Boolean = other is ch4 && other.a == a && other.b == b && other.c == c

    override fun hashCode(): Int = (a.hashCode() * 31 + b.hashCode()) * 31 + (c?.hashCode() ?: 0)
}

/** State. */
typealias ei4 = ReadableState

/** TwoWayConverter. */
typealias yw4 = VectorConverter

/** The converters of Float (a) and Dp (c). */
object q45 {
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
                it[0] = ((value as xt1).a shr 32).toInt().toFloat()
                it[1] = value.a.toInt().toFloat()
            }
        },
        { vector -> xt1(((vector as AnimVector)[0].toInt().toLong() shl 32) or (vector[1].toInt().toLong() and 0xffffffffL)) },
    )
}

/** Dp boxing. */
object dy0 {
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
object dd4 {
    @JvmStatic
    fun a(packed: Long): PackedPoint = PackedPoint(packed)
}

/** IntOffset boxing. */
object pt1 {
    @JvmStatic
    fun a(packed: Long): Any = packed

    /** IntOffset plus: each half added. */
    @JvmStatic
    fun d(first: Long, second: Long): Long =
        (((first shr 32).toInt() + (second shr 32).toInt()).toLong() shl 32) or ((first.toInt() + second.toInt()).toLong() and 0xFFFFFFFFL)
}

/** IntSize (R8 xt1): width in the high 32 bits of [a], height in the low; [b] compares two packed sizes. */
class xt1(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is xt1 && other.a == a

    override fun hashCode(): Int = a.hashCode()

    companion object {
        @JvmStatic
        fun a(packed: Long): xt1 = xt1(packed)

        @JvmStatic
        fun b(first: Long, second: Long): Boolean = first == second
    }
}

/** The visibility thresholds by converter. */
object i85 {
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

/** LayoutModifierNode (R8 m92): a modifier node that measures its child ([c]); [L0] resets, [N0] detaches. */
abstract class m92 : ModifierNode() {
    private val scope by lazy { kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Unconfined) }

    open fun L0() {}

    open fun N0() {}

    abstract fun c(scope: tm2, measurable: mm2, constraints: Long): sm2

    /** The node's coroutine scope. */
    fun H0(): CoroutineScope = scope
}

/** MeasureResult: the size, alignment lines and placement block. */
class sm2(@JvmField val width: Int, @JvmField val height: Int, @JvmField val alignmentLines: Map<*, *>, @JvmField val placement: (Any?) -> Any?)

/** MeasureScope: [Z] is isLookingAhead; [d0] is layout(width, height, alignmentLines, placement). */
interface tm2 {
    fun Z(): Boolean

    fun d0(width: Int, height: Int, alignmentLines: Map<*, *>, placement: (Any?) -> Any?): sm2 = sm2(width, height, alignmentLines, placement)
}

/** Measurable: [x] measures with packed constraints. */
fun interface mm2 {
    fun x(constraints: Long): yf3
}

/** The size animation's data: the animatable [a] and the size it started from [b]. */
class fd4 {
    lateinit var a: ff

    @JvmField
    var b: Long = 0L
}

/** Animates [data]'s animatable to [targetSize] (kind 4). */
class ns(private val data: fd4, private val targetSize: Long, private val node: Any?, completion: Continuation<*>?, private val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        data.a.animateTo(xt1.a(targetSize), null)
    }
}

object dj0 {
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
class gd4(
    private val node: Any?,
    private val measuredSize: Long,
    private val width: Int,
    private val height: Int,
    private val scope: tm2,
    private val placeable: yf3,
) : (Any?) -> Any? {
    override fun invoke(placementScope: Any?): Any? {
        placeable.g0(0L, 0f, null)
        return Unit
    }
}

object r31 {
    /** No alignment lines. */
    @JvmField
    val e: Map<*, *> = emptyMap<Any?, Any?>()
}
