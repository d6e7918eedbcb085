// Stand-in for Compose foundation's text field selection manager as its cut action uses it (under the names
// Spec, TextRange, ReloadMode, ContentWrapper): the field's value with its packed selection, the value-change
// callback, the handle mode, and the clipboard the cut text is put on.
package unnamed

/** A text field's value: its text and packed selection (start high, end low). */
class FieldValue(@JvmField val text: String, @JvmField val selection: Long)

/** The mode of the selection handles. */
enum class ReloadMode {
    None,
    Selection,
    Cursor,
}

/** A clip entry holding text. */
class ClipText(@JvmField val content: TextContent)

object ContentWrapper {
    @JvmStatic
    fun wrap(content: TextContent): ClipText = ClipText(content)
}

/** A clipboard: what was put on it last. */
class ClipSink {
    @JvmField
    var last: ClipText? = null

    fun put(entry: ClipText) {
        last = entry
    }
}

/** A text field's selection manager: its value, callback, handle mode and clipboard. */
class Spec(@JvmField var value: FieldValue, @JvmField val onValueChange: (Any?) -> Any?, @JvmField val sink: ClipSink?) {
    @JvmField
    var mode = ReloadMode.None

    fun currentValue(): FieldValue = value

    fun setMode(mode: ReloadMode) {
        this.mode = mode
    }

    companion object {
        @JvmStatic
        fun createValue(text: String, selection: Long): FieldValue = FieldValue(text, selection)
    }
}

/** Compose's TextRange boxed, with the packed range's parts (start in the high 32 bits, end in the low). */
class TextRange(@JvmField val packedValue: Long) {
    companion object {
        @JvmStatic
        fun start(range: Long): Int = (range shr 32).toInt()

        @JvmStatic
        fun end(range: Long): Int = range.toInt()

        @JvmStatic
        fun isCollapsed(range: Long): Boolean = start(range) == end(range)

        /** Boxes a packed range. */
        @JvmStatic
        fun a(range: Long): TextRange = TextRange(range)

        /** Whether the packed [range] equals the boxed [other]. */
        @JvmStatic
        fun b(range: Long, other: TextRange?): Boolean = other != null && other.packedValue == range

        @JvmStatic
        fun d(range: Long): Boolean = isCollapsed(range)
    }
}

/** The value's selected text (TextFieldValue.getSelectedText). */
fun ResourceText.selectedContent(value: FieldValue): TextContent {
    val a = TextRange.start(value.selection)
    val b = TextRange.end(value.selection)
    return TextContent(value.text.substring(minOf(a, b), maxOf(a, b)))
}
