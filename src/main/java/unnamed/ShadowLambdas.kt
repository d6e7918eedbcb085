package unnamed

/** The shadow box's semantics (kind 9): the tick it shows is kept as the state description. */
class e0(@JvmField val kind: Int) : UnaryFunction {
    @JvmField var f: TickSource? = null

    override fun invoke(properties: Any?): Any? = Unit
}

/** The shadow box's content (kind 0): a box filled with [f] over the modifier [i]. */
class ShadowBoxContent(@JvmField val kind: Int) : Lambda2 {
    @JvmField var f: Long = 0L
    @JvmField var i: Modifier2? = null

    override fun invoke(composer: Any?, changed: Any?): Any? {
        Emit.leaf(composer, "Box", Backgrounds.background(i, f, PaddingModifiers.defaultShape))
        return Unit
    }
}

/** Restarts ShadowBox with its arguments. */
class ShadowBoxRestart : Function2<Any?, Any?, Any?> {
    @JvmField var e: TickSource? = null
    @JvmField var f: Modifier2? = null
    @JvmField var i: Long = 0L

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ShadowUtilsKt.ShadowBox(e, f, i, composer as Composer, 1)
        return Unit
    }
}

/** Restarts ShadowPadding (kind 0) with its modifier and defaults. */
class ShadowPaddingRestart(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    @JvmField var f: Modifier2? = null
    @JvmField var i: Int = 0

    override fun invoke(composer: Any?, changed: Any?): Any? {
        ShadowUtilsKt.ShadowPadding(f, composer as Composer, 1, i)
        return Unit
    }
}

/** The shadow padding's draw-behind (kind 0) in [f] (nothing is drawn). */
class ShadowPaddingDrawBehind(@JvmField val kind: Int) : DrawFunction {
    @JvmField var f: Long = 0L

    override fun invoke(scope: Any?): Any? = Unit
}
