// Stand-in for Compose foundation's text-field internals that a selection context menu reads (the text-field
// state with its selection and offset mapping, a packed TextRange, the menu's builder) and for the animated
// float a scroll eases: only the members the code reads, with no menu shown and no text laid out.
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/** An animated float the code eases toward a target. */
class TextSource(@JvmField var value: Float) {
    constructor() : this(0f)

    /** Another name for [value]: where an animation starts from. */
    var startValue: Float
        get() = value
        set(v) {
            value = v
        }
}

/** An easing curve applied to a distance. */
fun interface FloatEasing {
    fun transform(fraction: Float): Float
}

/** The text shown in a field. */
class TextContent(@JvmField val text: String) {
    /** The text under its other name. */
    @JvmField
    val value: String = text

    fun isEmpty(): Boolean = text.isEmpty()
}

/** TextRange, packed: start in the high 32 bits and end in the low 32. */
class PackedRange(@JvmField val packedValue: Long) {
    val isCollapsed: Boolean
        get() = (packedValue shr 32).toInt() == packedValue.toInt()

    companion object {
        @JvmStatic
        fun box(packed: Long): PackedRange = PackedRange(packed)
    }
}

object SelectionUtils {
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /** Another name for [packRange]. */
    @JvmStatic
    fun rangeOf(start: Int, end: Int): Long = packRange(start, end)

    /** Text(text, modifier). */
    @JvmStatic
    fun drawText(text: String?, modifier: Any?, composer: Any?, changed: Int) {
        Emit.text(composer, text, modifier)
    }
}

/** OffsetMapping: original text offsets to shown ones. */
fun interface Block {
    fun transformOffset(offset: Int): Int
}

/** The selection state of a text field. */
class TextSelectionHolder

/** A text field's state as the context menu reads it. */
class TextHolder(
    @JvmField val editable: Boolean,
    @JvmField val text: TextContent?,
    @JvmField val selection: PackedRange?,
    @JvmField val offsetMapping: Block,
    @JvmField val selectionHolder: TextSelectionHolder,
) {
    /** What the field's semantics node gave the manager to call (its autofill request). */
    @JvmField
    var listener: Any? = null

    fun isEditable(): Boolean = editable

    fun currentText(): TextContent? = text

    /** Lets go of the field's state when it leaves the composition; it holds nothing to close. */
    fun release() {}

    /** The text toolbar's classifier, once one is set. */
    @JvmField
    var classifierHandler: Any? = null

    /** Brings the field's state up to date before the selection is read; it keeps nothing stale. */
    fun prepare() {}

    // What the mouse selection observer (SelectionController) reads and sets: the layout state, the toolbar's
    // job, where the drag started, the last offset and the handles.
    @JvmField
    var layoutState: Label? = null

    @JvmField
    var toolbar: ToolbarJob? = null

    @JvmField
    var dragStartPosition: Long = 0L

    @JvmField
    var previousOffset: Int = -1

    @JvmField
    var handlesVisible: Boolean = false

    @JvmField
    var handleState: HandleState = HandleState.None

    /** The selection the observer last made (a packed range). */
    @JvmField
    var selectionRange: Long = selection?.packedValue ?: 0L

    fun isEnabled(): Boolean = editable

    fun currentValue(): Sink2 = Sink2(text ?: TextContent(""), selectionRange, null)

    fun setHandlesVisible(visible: Boolean) {
        handlesVisible = visible
    }

    fun setHandleState(state: HandleState) {
        handleState = state
    }

    /** Puts back a range saved earlier. */
    fun restoreRange(range: TextRange?) {
        if (range != null) selectionRange = range.packedValue
    }

    /**
     * Selects up to the text offset at [position]: no text is laid out here, so the offset is the position's x
     * taken as a character index, kept inside the text. A start collapses the selection there.
     */
    fun updateSelection(
        value: Sink2, position: Long, isStart: Boolean, isStartHandle: Boolean, adjustment: SelectionAdjustment,
        isTouch: Boolean, previous: Any?,
    ): Long {
        val length = value.text.text.length
        val offset = Float.fromBits((position shr 32).toInt()).toInt().coerceIn(0, length)
        val anchor = if (isStart) offset else (value.selection shr 32).toInt()
        previousOffset = offset
        selectionRange = (anchor.toLong() shl 32) or (offset.toLong() and 0xFFFFFFFFL)
        return selectionRange
    }

    /** The selected text with its range, or null with no text or selection. */
    fun currentSelection(): Pair<Any?, Any?>? {
        val content = text ?: return null
        val range = selection ?: return null
        return Pair(content.text, ss4(range.packedValue))
    }
}

/** The context menu being built for a selection. */
class RangeState {
    /** The labels of the menu's items, in order. */
    @JvmField val items = ArrayList<String>()
}

/** The menu's item actions, with what they act on. */
class CapturedLambda(@JvmField val kind: Int) {
    @JvmField var textHolder: TextHolder? = null
    @JvmField var scope: CoroutineScope? = null
    @JvmField var context: Context? = null
}

object SelectionMenu {
    /** Adds the items a selection offers: copy when text is selected, and cut and paste in an editable field. */
    @JvmStatic
    fun populate(
        menu: RangeState, context: Context, editable: Boolean, text: String?, selection: PackedRange?,
        holder: TextSelectionHolder, actions: CapturedLambda,
    ) {
        val packed = selection?.packedValue
        val selected = packed != null && (packed ushr 32).toInt() != (packed and 0xFFFFFFFFL).toInt()
        if (selected && editable) menu.items.add(context.getString(android.R.string.cut))
        if (selected) menu.items.add(context.getString(android.R.string.copy))
        if (editable) menu.items.add(context.getString(android.R.string.paste))
        if (!text.isNullOrEmpty()) menu.items.add(context.getString(android.R.string.selectAll))
    }
}
