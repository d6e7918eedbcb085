// Stand-in for emoji2's text processing pieces (TypefaceEmojiRasterizer, SpannableBuilder, EmojiCompat.SpanFactory,
// TypefaceEmojiSpan, EmojiEditTextHelper, EmojiKeyListener, EmojiTextWatcher, EmojiCompat with its init callbacks,
// Preconditions.checkNotNull) under the names EmojiMetadataRef, SpannableBuilder, SpanFactory, EmojiSpan,
// EditTextHelper, WrappedKeyListener, AutoTextWatcher, EmojiRegistry, InitCallback and Require. No emoji font is
// loaded here, so EmojiRegistry's load state stays at its default and no text is replaced.
package unnamed

import android.graphics.Paint
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.KeyListener
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import java.util.concurrent.locks.ReentrantReadWriteLock

/** An emoji's metadata: its flags (bit 4: it has no glyph of its own). */
class EmojiMetadataRef(@JvmField val flags: Int)

/** A spannable text that emoji spans are set on. */
class SpannableBuilder(text: Spannable) : SpannableStringBuilder(text)

interface SpanFactory

/** The span an emoji is drawn with: its metadata, scale and measured width. */
class EmojiSpan {
    @JvmField var fontMetrics: Paint.FontMetricsInt? = null
    @JvmField var cachedWidth = -1
    @JvmField var ratio = 1.0f
    @JvmField var metadata: EmojiMetadataRef? = null
}

/** An edit text's emoji helper: [impl] pairs the edit text with its text watcher. */
class EditTextHelper(@JvmField val impl: Any?)

/** A key listener that hands every key to [delegate]. */
class WrappedKeyListener : KeyListener {
    @JvmField var delegate: KeyListener? = null

    override fun getInputType(): Int = delegate!!.inputType

    override fun onKeyDown(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?): Boolean = delegate!!.onKeyDown(view, text, keyCode, event)

    override fun onKeyUp(view: View?, text: Editable?, keyCode: Int, event: KeyEvent?): Boolean = delegate!!.onKeyUp(view, text, keyCode, event)

    override fun onKeyOther(view: View?, text: Editable?, event: KeyEvent?): Boolean = delegate!!.onKeyOther(view, text, event)

    override fun clearMetaKeyState(view: View?, content: Editable?, states: Int) = delegate!!.clearMetaKeyState(view, content, states)
}

/** Called when emoji loading fails. */
abstract class InitCallback {
    open fun onFailed(throwable: Throwable?) {}
}

/** Watches an edit text's changes: on while [enabled], with the callback it waits on while loading. */
class AutoTextWatcher(@JvmField val editText: EditText) {
    @JvmField var enabled = true
    @JvmField var initCallback: InitCallback? = null

    companion object {
        /** Re-processes the text once loading has succeeded (load state 1); there is nothing to replace here. */
        @JvmStatic
        fun refresh(editText: EditText?, loadState: Int) {}
    }
}

class EmojiRegistry private constructor() {
    @JvmField val lock = ReentrantReadWriteLock()
    @JvmField val initCallbacks: MutableCollection<InitCallback> = LinkedHashSet()

    /** LOAD_STATE_DEFAULT: loading never started. */
    fun loadState(): Int = 3

    companion object {
        private val INSTANCE = EmojiRegistry()

        @JvmStatic
        fun get(): EmojiRegistry = INSTANCE
    }
}

object Require {
    @JvmStatic
    fun notNull(value: Any?, message: String): Any = value ?: throw NullPointerException(message)
}
