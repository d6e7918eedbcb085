// Stand-ins for Compose animation's transition pieces under R8 names: EnterExitState (k41), EnterTransition (a51)
// and ExitTransition (w61) over their data (TransitionData: fade o71, scale o14), SizeTransform with its default
// size animation (rf), a zIndex modifier node (hd5) and Placeable (yf3).
package unnamed

enum class k41 { PreEnter, Visible, PostExit }

/** Fade: the alpha it fades from or to, and its animation spec [b]. */
class o71(@JvmField val a: Float, @JvmField val b: w91?)

/** Scale: the scale, the transform origin (packed) and its animation spec [c]. */
class o14(@JvmField val a: Float, @JvmField val b: Long, @JvmField val c: w91?)

/** What a transition does: fade [a] and scale [d]. */
class TransitionData(@JvmField val a: o71?, @JvmField val d: o14?)

open class a51(@JvmField val a: TransitionData)

open class w61(@JvmField val a: TransitionData)

/** The default size animation of a SizeTransform. */
class rf private constructor() {
    companion object {
        @JvmField
        val i = rf()
    }
}

/** SizeTransform: its size animation [a]. */
class SizeTransform {
    @JvmField
    var a: Any? = null
}

/** A node that sets its content's z index [j0]. */
class hd5 {
    @JvmField
    var j0 = 0f
}

/** Placeable: [X] the offset from its apparent to its real position; [g0] places it. */
open class yf3 {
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
