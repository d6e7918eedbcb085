// Stand-ins for Compose foundation's text-field selection pieces under invented names: the mouse selection
// observer (FilterState), SelectionAdjustment, the field's layout state (Label), the floating toolbar's job
// (ToolbarJob), TextFieldValue (Sink2) with its composition range (CompositionRange) and the handle state
// (HandleState).
package unnamed

import kotlinx.coroutines.Job

/** What a mouse drag over a text field does: start, drag, extend and finish a selection. */
interface FilterState {
    fun start(position: Long, adjustment: SelectionAdjustment, clickCount: Int): Boolean

    fun drag(position: Long, adjustment: SelectionAdjustment): Boolean

    fun extend(position: Long): Boolean

    fun extendDrag(position: Long): Boolean

    fun dragDone()
}

enum class SelectionAdjustment { None, Character, Word, Paragraph, CharacterWithWordAccelerate }

enum class HandleState { None, Selection, Cursor }

/** A text field's layout state: its last text layout, once laid out. */
open class Label {
    @JvmField
    var result: Any? = null

    fun layoutResult(): Any? = result
}

/** The job that shows the floating toolbar. */
class ToolbarJob(@JvmField val job: Job?) {
    companion object {
        @JvmStatic
        fun cancel(toolbar: ToolbarJob) {
            toolbar.job?.cancel()
        }
    }
}

/** The range being composed by the input method. */
class CompositionRange(@JvmField val packedValue: Long)

/** A text field's value: its text, selection (a packed range) and composition. */
class Sink2(@JvmField val text: TextContent, @JvmField val selection: Long, @JvmField val composition: CompositionRange?) {
    /** TextFieldValue(text) with its defaults (the selection given, no composition). */
    constructor(defaults: Int, selection: Long, text: String) : this(TextContent(text), selection, null)

    override fun equals(other: Any?) =
        other is Sink2 && other.text.text == text.text && other.selection == selection && other.composition?.packedValue == composition?.packedValue

    override fun hashCode() = (text.text.hashCode() * 31 + selection.hashCode()) * 31 + (composition?.packedValue?.hashCode() ?: 0)
}
