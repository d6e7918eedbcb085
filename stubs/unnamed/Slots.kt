// Stand-in for the slot a composable places its content lambda in (Slots.place), the list state under the name
// PanelContent, and Modifier.semantics under its R8 name (SemanticsModifierKt.b).
package unnamed

object Slots {
    /** Composes [content] in place. */
    @JvmStatic
    fun place(content: Any?, composer: Any?, changed: Int) {
        ComposeCalls.invoke(content, composer, changed)
    }
}

/** A list's state, as the list item content reads it. */
interface PanelContent

object SemanticsModifierKt {
    /** Modifier.semantics(mergeDescendants, properties): the properties block is kept. */
    @JvmStatic
    fun b(modifier: Any?, mergeDescendants: Boolean, properties: Any?): Modifier2 = ModifierChain.prop(modifier, "semantics", properties)
}
