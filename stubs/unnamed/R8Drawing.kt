// Stand-in for Compose graphics and animation under their R8 names: DrawScope (ComposeDrawScope), Path (ComposePath, nc.a()),
// LinearEasing (AnimationEasing.d), rememberInfiniteTransition / tween / infiniteRepeatable / animateFloat (AnimationSpecFactory) and the
// animation state (TransitionAnimationState). Nothing is drawn, and an animated value simply stands at its target.
package unnamed

interface ComposeDrawScope {
    /** size (packed width and height). */
    fun e(): Long = 0L

    /** Dp.toPx */
    fun e0(dp: Float): Float = dp

    companion object {
        /** drawLine(color, start, end, strokeWidth): nothing is drawn. */
        @JvmStatic
        fun f0(scope: ComposeDrawScope?, color: Long, start: Long, end: Long, strokeWidth: Float, defaults: Int) {}

        /** drawCircle(color, radius, center): nothing is drawn. */
        @JvmStatic
        fun j0(scope: ComposeDrawScope?, color: Long, radius: Float, center: Long, style: Any?, defaults: Int) {}

        /** drawLine(color, start, end, strokeWidth, cap): nothing is drawn. */
        @JvmStatic
        fun q0(scope: ComposeDrawScope?, color: Long, start: Long, end: Long, strokeWidth: Float, pathEffect: Any?, defaults: Int) {}

        /** drawRect(brush, topLeft, size): nothing is drawn. */
        @JvmStatic
        fun E0(scope: ComposeDrawScope?, brush: Any?, topLeft: Long, size: Long, alpha: Float, style: Any?, defaults: Int) {}

        /** drawPath(path, color, style): nothing is drawn. */
        @JvmStatic
        fun U(scope: ComposeDrawScope?, path: ComposePath?, color: Long, style: Any?, defaults: Int) {}
    }
}

/** Path: the points are not kept. */
open class ComposePath {
    /** moveTo */
    fun f(x: Float, y: Float) {}

    /** lineTo */
    fun e(x: Float, y: Float) {}

    /** close */
    fun c() {}
}

object nc {
    /** Path() */
    @JvmStatic
    fun a(): ComposePath = ComposePath()
}

object AnimationEasing {
    /** LinearEasing */
    @JvmField val d: Any = "LinearEasing"
}

/** An animation's state: [z] holds the animated value. */
class TransitionAnimationState(@JvmField val z: StateImpl)

object AnimationSpecFactory {
    /** rememberInfiniteTransition(). */
    @JvmStatic
    fun C(composer: Any?): Any = Emit.remember(composer) { Any() }

    /** spring(dampingRatio, stiffness, visibilityThreshold); set bits of [defaults] take the default. */
    @JvmStatic
    fun E(dampingRatio: Float, stiffness: Float, visibilityThreshold: Any?, defaults: Int): SpringAnimationSpec = SpringAnimationSpec(
        if ((defaults and 1) != 0) 1f else dampingRatio,
        if ((defaults and 2) != 0) 1500f else stiffness,
        if ((defaults and 4) != 0) null else visibilityThreshold,
    )

    /** tween(durationMillis, delayMillis, easing). */
    @JvmStatic
    fun J(durationMillis: Int, defaults: Int, easing: Any?): Any = "tween($durationMillis)"

    /** infiniteRepeatable(animation, repeatMode). */
    @JvmStatic
    fun u(animation: Any?, repeatMode: Any?, defaults: Int): Any = "infiniteRepeatable($animation)"

    /** InfiniteTransition.animateFloat(initialValue, targetValue, spec): stands at the target value. */
    @JvmStatic
    fun f(transition: Any?, initialValue: Float, targetValue: Float, spec: Any?, composer: Any?, changed: Int): TransitionAnimationState {
        val g = Emit.remember(composer) { TransitionAnimationState(StateImpl(targetValue)) }
        g.z.value = targetValue
        return g
    }
}
