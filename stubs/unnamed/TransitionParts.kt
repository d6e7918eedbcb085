// Stand-ins for Compose animation's transition pieces under R8 names: EnterExitState, EnterTransition
// and ExitTransition over their data (TransitionData: fade TransitionFade, scale TransitionScale), SizeTransform with its default
// size animation (DefaultSizeTransformAnimation), a zIndex modifier node (ZIndexModifierNode) and Placeable.
package unnamed

enum class EnterExitState { PreEnter, Visible, PostExit }

/** Fade: the alpha it fades from or to, and its animation spec [b]. */
class TransitionFade(@JvmField val a: Float, @JvmField val b: AnimationSpec?)

/** Scale: the scale, the transform origin (packed) and its animation spec [c]. */
class TransitionScale(@JvmField val a: Float, @JvmField val b: Long, @JvmField val c: AnimationSpec?)

/** What a transition does: fade [a] and scale [d]. */
class TransitionData(@JvmField val a: TransitionFade?, @JvmField val d: TransitionScale?)

open class EnterTransition(@JvmField val a: TransitionData)

open class ExitTransition(@JvmField val a: TransitionData)

/** The default size animation of a SizeTransform. */
class DefaultSizeTransformAnimation private constructor() {
    companion object {
        @JvmField
        val i = DefaultSizeTransformAnimation()
    }
}

/** SizeTransform: its size animation [a]. */
class SizeTransform {
    @JvmField
    var a: Any? = null
}

/** A node that sets its content's z index [j0]. */
class ZIndexModifierNode {
    @JvmField
    var j0 = 0f
}

/** Placeable: [X] the offset from its apparent to its real position; [g0] places it. */
open class Placeable {
    @JvmField
    var X: Long = 0L

    /** Its measured width and height. */
    @JvmField
    var e = 0

    @JvmField
    var f = 0

    /** Where it was last placed (packed) and at which z index. */
    @JvmField
    var position: Long = 0L

    @JvmField
    var zIndex = 0f

    open fun g0(position: Long, zIndex: Float, layerBlock: Any?) {
        this.position = position
        this.zIndex = zIndex
    }
}
