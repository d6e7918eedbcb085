package unnamed

/**
 * The app's dialog over every route, composed at MainActivity's root: the DialogInfo sent on the event bus
 * (AppUtils.showDialog, a DialogModel), with its buttons, until a button (SwitchingLambda 1) or a tap outside it
 * (SwitchingLambda 0) closes it. A dialog without buttons gets DialogButtonContent's OK.
 */
object AppDialogs {
    /** The dialog shown; null when none. */
    @JvmField
    val shown = StateImpl(null)

    @JvmStatic
    fun dialog(composer: Any?) {
        val c = composer as kh1
        c.startReplaceGroup(0x444C4700)
        val dialog = shown.value as DialogInfo?
        if (dialog != null) {
            val dismiss = SwitchingLambda(0).apply {
                receiver = DialogHost(dialog)
                argument = shown
            }
            val close = SwitchingLambda(1).apply {
                receiver = DismissState(dialog)
                argument = shown
            }
            Emit.node(c, "Scrim", ModifierFactories.clickable(null, true, null, null, dismiss, 15), null, null)
            Emit.node(c, "Dialog", null, null) {
                Emit.text(c, dialog.title, null)
                Emit.text(c, dialog.message, null)
                for (button in listOfNotNull(dialog.positive, dialog.negative)) {
                    MainSheets.button(c, button.text) {
                        button.onClick()
                        close.invoke()
                    }
                }
                if (dialog.positive == null) {
                    DialogButtonContent(1).apply {
                        onClick = object : UnaryFunction {
                            override fun invoke(p1: Any?): Any? = close.invoke()
                        }
                        state = shown
                    }.invoke(c, 0)
                }
            }
        }
        c.endReplaceGroup()
    }
}
