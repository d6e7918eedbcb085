package unnamed

/** A button of an app dialog: its label and what a click does. */
class DialogButton(@JvmField val text: String, @JvmField val onClick: () -> Any?)

/**
 * An app dialog: title, message and its buttons. Whoever shows it (AppUtils.showDialog, or a
 * DialogModel sent on the event bus) hands it to the screen, which shows it until a button or a
 * dismiss closes it.
 */
class DialogInfo(
    @JvmField var title: String = "",
    @JvmField var message: String = "",
    @JvmField var positive: DialogButton? = null,
    @JvmField var negative: DialogButton? = null,
) {
    /** What dismissing the dialog (outside it, or back) does besides closing it. */
    @JvmField var onDismissRequest: Supplier0 = NoDismissAction
    /** The message under the name DialogModel's writers use. */
    var body: String
        get() = message
        set(value) {
            message = value
        }
}

/** The dialog under the name the event senders use. */
typealias DialogModel = DialogInfo

private object NoDismissAction : Supplier0 {
    override fun invoke(): Any? = Unit
}

/** The dialog being shown: its [properties] (the dialog itself), closed by SwitchingLambda 0. */
class DialogHost(@JvmField val properties: DialogInfo)

/** The dialog being shown from the event bus, with what its dismissal does; closed by SwitchingLambda 1. */
class DismissState(@JvmField val dialog: DialogInfo) {
    @JvmField val onDismiss: Supplier0 = dialog.onDismissRequest
}
