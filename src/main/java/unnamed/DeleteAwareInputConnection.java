/*
 * Both delete methods read the current Editable from editText on every call. They tell the handler
 * whether the lengths count code points (true) or chars (false). The wrapped connection runs only
 * when the handler returns false.
 */
package unnamed;

import android.text.Editable;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

/**
 * An InputConnection that lets {@link SurroundingTextDeleter} handle surrounding-text deletions
 * before falling back to the wrapped connection.
 */
public final class DeleteAwareInputConnection extends InputConnectionWrapper {
	/**
	 * This must be assigned before any delete call arrives, because both overrides dereference it.
	 */
	public EditTarget editText;

	public EditorInputHandler deleteListener;

	@Override
	public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
		Editable editable = editText.getEditableText();
		return SurroundingTextDeleter.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
	}

	@Override
	public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
		Editable editable = editText.getEditableText();
		return SurroundingTextDeleter.handleDeleteSurroundingText(this, editable, beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
	}

	public DeleteAwareInputConnection(InputConnection connection, boolean mutable) {
		// mutable is passed to InputConnectionWrapper, which decides whether the wrapped target
		// can later be replaced.
		super(connection, mutable);
	}
}
