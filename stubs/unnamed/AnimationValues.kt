// Stand-in for Compose animation-core's Animatable, tween spec, easings and packed Offset under invented
// names (animation-core is not served): values are set at once, there are no frames.
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** An animated value: its current value; snapTo sets it at once (called with its continuation). */
open class AnimatedValue(initialValue: Any?) {
    @Volatile
    @JvmField
    var value: Any? = initialValue

    fun currentValue(): Any? = value

    fun snapTo(target: Any?, continuation: Continuation<*>?): Any? {
        value = target
        return Unit
    }

    companion object {
        /** animateTo(target, spec) with its default mask: the value reaches [target] at once. */
        @JvmStatic
        fun animateTo(animated: AnimatedValue, target: Any?, spec: Any?, continuation: Continuation<*>?, mask: Int): Any? {
            animated.value = target
            return Unit
        }
    }
}

object AnimatableFactory {
    @JvmStatic
    fun create(initialValue: Float): AnimatedValue = AnimatedValue(initialValue)
}

/** Animates [animated] to the packed point [packed] (kind 4). */
class AnimatedValueJob(val animated: AnimatedValue, val packed: Long, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animated.value = PackedPoint.box(packed)
    }
}

/** Two floats packed in a long (Compose's Offset): x in the high 32 bits, y in the low. */
class PackedPoint(@JvmField val packed: Long) {
    override fun equals(other: Any?): Boolean = other is PackedPoint && other.packed == packed

    override fun hashCode(): Int = packed.hashCode()

    companion object {
        @JvmStatic
        fun box(packed: Long): PackedPoint = PackedPoint(packed)
    }
}

/** An easing curve: the fraction of the way at a fraction of the time. */
fun interface Easing {
    fun transform(fraction: Float): Float
}

object Easings {
    @JvmField
    val linear = Easing { it }

    /** Material's standard curve (here linear, as there are no frames). */
    @JvmField
    val standard = Easing { it }

    /** The screens' enter and exit curves (linear too). */
    @JvmField
    val ENTER = Easing { it }

    @JvmField
    val EXIT = Easing { it }
}

/** A tween of [durationMillis] after [delayMillis], along [easing]. */
class TweenAnimSpec(@JvmField val durationMillis: Int, @JvmField val delayMillis: Int, @JvmField val easing: Easing)

object AnimationDefaults {
    /** Compose's default tween: 300 ms along FastOutSlowIn (here linear). */
    @JvmField
    val defaultTween = TweenAnimSpec(300, 0, Easings.linear)
}
