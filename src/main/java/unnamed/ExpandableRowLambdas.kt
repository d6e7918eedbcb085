package unnamed

/** The expandable row's click: flips the expanded state it holds. */
class StateClickLambda(@JvmField val kind: Int) : Lambda0 {
    @JvmField var state: MutableStateHolder? = null

    override fun invoke(): Any? {
        val s = state!!
        s.value = !(s.value as Boolean)
        return Unit
    }
}

/** The expandable row's chevron layer: turned a quarter while the row is expanded. */
class StateCallbackLambda(@JvmField val kind: Int) : Lambda1 {
    @JvmField var state: MutableStateHolder? = null

    /** The chevron's rotation in degrees for the state now. */
    fun rotation(): Float = if (state!!.value as Boolean) 90f else 0f

    /** Nothing is drawn, so the layer only keeps this lambda; rotation() tells the angle. */
    override fun invoke(layer: Any?): Any? = Unit
}

/** The expandable row's content, shown while it is expanded: composes the content it holds. */
class NestedContentLambda(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
    @JvmField var content: Any? = null

    override fun invoke(visibilityScope: Any?, composer: Any?, changed: Any?): Any? {
        ComposeCalls.invoke(content, composer, 6)
        return Unit
    }
}

/** A row's click that hands on to the click it was given. */
class ClickForwardLambda(@JvmField val kind: Int) : Lambda0 {
    @JvmField var onClick: Any? = null

    override fun invoke(): Any? = ComposeCalls.invoke(onClick)
}

/** The when-mapping of MirrorMode (R8 fo1) the mode row reads: TESLA gives 1 and STANDARD 2. */
object MirrorModeWhenMappings {
    @JvmField
    val `$SwitchMap$unnamed$fo1`: IntArray = intArrayOf(1, 2)
}
