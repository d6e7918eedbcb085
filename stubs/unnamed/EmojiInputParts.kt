// Stand-in for emoji2's input connection helpers: the EditText it wraps (EditTarget) and
// EmojiCompat.handleDeleteSurroundingText (SurroundingTextDeleter).
package unnamed

import android.content.Context
import android.text.Editable
import android.view.inputmethod.InputConnection
import android.widget.EditText

abstract class EditTarget(context: Context) : EditText(context)

object SurroundingTextDeleter {
    /**
     * Deletes a whole emoji span that the deletion touches and answers true; false when none does. No emoji font
     * is loaded here (see EmojiRegistry), so the text holds no emoji spans and the input connection deletes.
     */
    @JvmStatic
    fun handleDeleteSurroundingText(
        connection: InputConnection,
        editable: Editable?,
        beforeLength: Int,
        afterLength: Int,
        inCodePoints: Boolean,
    ): Boolean = false
}
