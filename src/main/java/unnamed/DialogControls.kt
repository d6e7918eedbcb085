package unnamed

import com.fentedor.plain.enums.ButtonSize

/** A switch: shows [checked] and hands the flipped value to [onCheckedChange]. */
object SwitchControl {
    @JvmStatic
    fun render(checked: Boolean, enabledFlag: Boolean, onCheckedChange: Any?, composer: Any?, changed: Int) {
        Emit.node(composer, "Switch", null, { it.handlers.add(UiToggle(checked, true, onCheckedChange)) }, null)
    }
}

/** A dialog switch's change (kind 16): hands the new value to the dialog's onClick. */
class SwitchChange(@JvmField val kind: Int) : UnaryFunction {
    @JvmField var f: UnaryFunction? = null

    override fun invoke(p1: Any?): Any? = f!!.invoke(p1)
}

/** A dialog's OK (kind 1): hands the switch's value in [i] to the dialog's onClick [f]. */
class DialogOkClick(@JvmField val kind: Int) : NoArgProducer {
    @JvmField var f: UnaryFunction? = null
    @JvmField var i: MutableStateHolder? = null

    override fun invoke(): Any? = f!!.invoke(i!!.value)
}

/** A toggle button's change that does nothing (kind 14): the filled button shows its state and is not toggled. */
class IndexedLambda(@JvmField val kind: Int) : UnaryFunction {
    override fun invoke(p1: Any?): Any? = Unit
}

/** A filled button's label: [label] in the content colour [modifier], sized for [size]. */
class ButtonLabelContent : ComposeFunction3 {
    @JvmField var size: ButtonSize? = null
    @JvmField var modifier: Long = 0L
    @JvmField var label: String? = null

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        Emit.text(p2, label, ModifierChain.prop(null, "height", size?.height))
        return Unit
    }
}

/** A toggle button: shows [checked], tagged [testTag], with [content] inside; a click hands !checked to [onCheckedChange]. */
object SelectableButton {
    @JvmStatic
    fun render(
        checked: Boolean, modifier: Any?, onCheckedChange: Any?, colors: Any?, testTag: String?, shape: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        val m = ModifierChain.prop(modifier, "testTag", testTag)
        Emit.node(composer, "ToggleButton", m, { it.handlers.add(UiToggle(checked, true, onCheckedChange)) }) {
            Emit.content(content, composer, null)
        }
    }
}
