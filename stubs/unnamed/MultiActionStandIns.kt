// Stand-in for the Compose library pieces MultiActionFunction's library branches use under R8 names: drawing
// (Brush LinearGradientBrush, Stroke DrawStroke, PathEffect lc, the point pair PointPair; CastScreensIllustrations leads to CastScreensKt), AnimatedContent's
// transitions (scope AnimatedContentTransitionScope / AnimatedContentTransitionScopeImpl, fadeIn / fadeOut / slides EnterExitTransitions, ContentTransform ContentTransformFactory), text's font-resolver
// locals (bc, AndroidCompositionLocals, FontFamilyResolverLocals, FontRequestLocal, FontFamilyResolver, FontRequestData, FontResourceLoader, FontLocalsSnapshot), a view the node owner invalidates (InvalidatableView), and kotlin's
// createFailure (yh2.u). Nothing is drawn or animated.
package unnamed

import android.content.Context
import android.graphics.PathEffect
import android.view.View

/** Brush.linearGradient: [c] the colours, [d] the start and [e] the end offset (packed floats). */
class LinearGradientBrush {
    @JvmField var c: List<*>? = null
    @JvmField var d: Long = 0L
    @JvmField var e: Long = 0L
}

/** Stroke(width, miter, cap, join, pathEffect). */
class DrawStroke(@JvmField val width: Float, miter: Float, cap: Int, join: Int, @JvmField val pathEffect: lc?, defaults: Int)

/** A platform PathEffect. */
class lc(@JvmField val effect: PathEffect)

/** A pair of values (kotlin.Pair under its R8 name), here a point's fractions. */
class PointPair(@JvmField val e: Any?, @JvmField val f: Any?)

/** Another name for CastScreensKt (the illustrations' file): its filled polyline and the map's route and pin colours. */
object CastScreensIllustrations {
    @JvmField val a: Long = CastScreensKt.mapsColor
    @JvmField val b: Long = CastScreensKt.mailColor

    @JvmStatic
    fun m(scope: ComposeDrawScope?, width: Float, height: Float, points: List<*>, color: Long) =
        CastScreensKt.drawFilledPath(scope, width, height, points, color)
}

/** AnimatedContentTransitionScope: [a] the initial state, [c] the target state. */
interface AnimatedContentTransitionScope {
    fun a(): Any?
    fun c(): Any?

    /** Whether this segment goes from [initial] to [target]. */
    fun b(initial: Any?, target: Any?): Boolean = a() == initial && c() == target
}

/** The transition scope AnimatedContent hands its transitionSpec. */
class AnimatedContentTransitionScopeImpl(private val initial: Any?, private val target: Any?) : AnimatedContentTransitionScope {
    override fun a(): Any? = initial
    override fun c(): Any? = target
}

/** An enter or exit transition, kept by name; [a] is `plus`. */
class TransitionStandIn(@JvmField val name: String) {
    fun a(other: TransitionStandIn): TransitionStandIn = TransitionStandIn("$name + ${other.name}")

    override fun toString() = name
}

/** fadeIn (c), fadeOut (d), slideInHorizontally (g), slideOutHorizontally (h). */
object EnterExitTransitions {
    /** The default spring of an enter or exit transition. */
    @JvmField
    val b: AnimationSpec = SpringAnimationSpec(1f, 400f, null)

    @JvmStatic
    fun c(spec: Any?, defaults: Int) = TransitionStandIn("fadeIn")

    @JvmStatic
    fun d(spec: Any?, defaults: Int) = TransitionStandIn("fadeOut")

    @JvmStatic
    fun g(initialOffsetX: Any?) = TransitionStandIn("slideInHorizontally")

    @JvmStatic
    fun h(targetOffsetX: Any?) = TransitionStandIn("slideOutHorizontally")
}

/** ContentTransform (enter togetherWith exit). */
class ContentTransformStandIn(@JvmField val enter: Any?, @JvmField val exit: Any?)

object ContentTransformFactory {
    @JvmStatic
    fun P(enter: Any?, exit: Any?) = ContentTransformStandIn(enter, exit)
}

/** The animation a node runs; [r] says whether it is running. */
open class NodeAnimation {
    open fun r(): Boolean = false
}

/** Arguments that the library lambdas only check for null. */
class nx3

class LayoutPlacementScope {
    /** Tells the placement scope a placeable is placed relative to its frame of reference; nothing is tracked here. */
    fun f(placeable: Placeable) {}
}

class z64

/** A view the composition owner invalidates while attached; [r] asks for a new layout pass. */
open class InvalidatableView(context: Context) : View(context) {
    open fun r() = requestLayout()
}

/** FontFamily.Resolver and the font loader of the text locals; [FontRequestData] pairs a state-read owner id with a loader. */
interface FontFamilyResolver

interface FontResourceLoader

class FontRequestData(@JvmField val a: Long, @JvmField val b: FontResourceLoader?)

/** The snapshot of the font locals that case 5 builds. */
class FontLocalsSnapshot {
    @JvmField var a: Context? = null
    @JvmField var b: FontFamilyResolver? = null
    @JvmField var c: Long = 0L
    @JvmField var d: FontResourceLoader? = null
}

/** The text locals: LocalContext (AndroidCompositionLocals.b), LocalFontFamilyResolver (FontFamilyResolverLocals.h), the font request (FontRequestLocal.a). */
object AndroidCompositionLocals {
    @JvmField val b = CompositionLocal("LocalContext") { c -> AppTheme.context(c) }
}

object FontFamilyResolverLocals {
    @JvmField val h = CompositionLocal("LocalFontFamilyResolver") { null }
}

object FontRequestLocal {
    @JvmField val a = CompositionLocal("LocalFontRequest") { null }
}

object bc {
    @JvmField val a: Int = 0
}

/** kotlin's createFailure. */
object yh2 {
    @JvmStatic
    fun u(exception: Throwable): FailureMarker = AppUiHelpers.wrapFailure(exception)

    /** animate(initial, target, spec, block) with its default velocity: the target in one step. */
    @JvmStatic
    suspend fun o(initial: Float, target: Float, spec: Any?, block: (Any?, Any?) -> Any?, mask: Int) {
        block(target, 0f)
    }
}
