// Stand-in for Compose animation-core's animate*AsState pieces that AnimateUtils uses under R8 names: the spring
// spec (ch4, an animation spec w91), State (ei4), the converters (q45 of type yw4, over sw3's VectorConverter), the
// value boxes (dy0 Dp, dd4 Offset, pt1/xt1 IntOffset/IntSize), the shared threshold map (i85), the effect that
// sends a new target (e4) and the task that animates to each target sent (TargetChannelTask).
package unnamed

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
}

/** Dp boxing. */
object dy0 {
    @JvmStatic
    fun b(value: Float): Dimension = Dimension(value)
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

/** IntSize boxing. */
object xt1 {
    @JvmStatic
    fun a(packed: Long): Any = packed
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
