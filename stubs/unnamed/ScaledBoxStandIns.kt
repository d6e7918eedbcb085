// Stand-in for the Compose pieces ScaledBoxComposable uses under invented names: an Animatable of a packed
// value with its state (ValueAnimator, AnimatedState), the effect that moves it to its holder's value
// (AnimateToStateTask), the reader of its current value (StateReader), BoxWithConstraints' scope
// (BoxConstraintsScope) and its Constraints helpers (ConstraintsUtil), and Dp (DpValue).
package unnamed

/** An animated value: what it shows now. */
class AnimatedState(initial: Any?) {
    @JvmField val value = StateImpl(initial)
}

/** Animatable(initial, converter, visibilityThreshold): its [state]; it jumps to a target (no frames here). */
class ValueAnimator(initial: Any?, @JvmField val converter: Any?, @JvmField val threshold: Any?, defaults: Int) {
    @JvmField val state = AnimatedState(initial)
}

/** Kind 29, a launched effect's block (scope, continuation): moves [animator] to the value [holder] now holds, at once. */
class AnimateToStateTask(private val holder: BooleanStateHolder, private val animator: ValueAnimator, completion: Any?, private val kind: Int) :
    SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        animator.state.value.value = holder.value
        return Unit
    }
}

/** Kind 0: reads the animated [state]'s current value. */
class StateReader(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var state: AnimatedState? = null

    override fun invoke(): Any? = state?.value?.value
}

/** BoxWithConstraints' scope: the incoming constraints (packed) and the density. */
class BoxConstraintsScope(@JvmField val constraints: Long, @JvmField val density: Context0)

/** Constraints packed as max width (high 32 bits) and max height (low 32 bits); Int.MAX_VALUE when unbounded. */
object ConstraintsUtil {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = (constraints shr 32).toInt()

    @JvmStatic
    fun maxHeight(constraints: Long): Int = constraints.toInt()

    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = maxWidth(constraints) != Int.MAX_VALUE

    @JvmStatic
    fun hasBoundedHeight(constraints: Long): Boolean = maxHeight(constraints) != Int.MAX_VALUE
}

/** Dp, boxed. */
class DpValue(@JvmField val value: Float) : Comparable<DpValue> {
    override fun compareTo(other: DpValue): Int = value.compareTo(other.value)

    companion object {
        @JvmStatic
        fun of(value: Float): DpValue = DpValue(value)
    }
}

/** The scaled box's animated modifier (ScaledBoxComposable 0's body) as a composable of its own. */
object ScaledContent {
    @JvmStatic
    fun render(content: UnaryFunction?, modifier: NoArgProducer?, composer: Any?, changed: Int): Any? {
        val body = ScaledBoxComposable(0)
        body.content = content
        body.modifier = modifier
        return body.invoke(null, composer, changed)
    }
}
