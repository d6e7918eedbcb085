/*
 * Turns start, drag and extend gestures into text selections on a TextHolder. Each gesture goes
 * through applySelection, which asks the holder to update the selection and then sets the handle
 * state. start, drag and extendDrag act only when the holder is enabled, its text is non-empty and
 * a layout result exists, and they return whether they acted; extend needs only an enabled holder
 * with a layout result. A start with two or more clicks saves its result so dragDone can restore
 * it, unless a later result fails TextRange.b against that saved range.
 */
package unnamed;

public final class SelectionController implements FilterState {
    public boolean restorePending;
    public TextRange savedRange;
    public TextHolder holder;

    @Override
    public final boolean extendDrag(long position) {
        TextHolder holder = this.holder;
        if (holder.isEnabled() && holder.currentValue().text.value.length() != 0) {
            Label layout = holder.layoutState;
            if (layout != null && layout.layoutResult() != null) {
                // Uses the default adjustment, whereas drag passes on the caller's adjustment.
                applySelection(holder.currentValue(), position, false, ComposerValue.DEFAULT_ADJUSTMENT);
                return true;
            }
        }
        return false;
    }

    @Override
    public final void dragDone() {
        if (restorePending) {
            holder.restoreRange(savedRange);
        }
    }

    @Override
    public final boolean start(long position, SelectionAdjustment adjustment, int clickCount) {
        TextHolder holder = this.holder;
        if (holder.isEnabled() && holder.currentValue().text.value.length() != 0) {
            Label layout = holder.layoutState;
            if (layout != null && layout.layoutResult() != null) {
                ToolbarJob toolbar = holder.toolbar;
                if (toolbar != null) {
                    // A running toolbar job is cancelled before the new drag start is recorded.
                    ToolbarJob.cancel(toolbar);
                }
                holder.dragStartPosition = position;
                holder.previousOffset = -1;
                holder.setHandlesVisible(true);
                long theResult = applySelection(holder.currentValue(), holder.dragStartPosition, true, adjustment);
                // A double or triple click (clickCount >= 2) arms restoring with the range this
                // start produced; a single click leaves restorePending and savedRange as they
                // were.
                if (clickCount >= 2) {
                    restorePending = true;
                    savedRange = TextRange.a(theResult);
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean drag(long position, SelectionAdjustment adjustment) {
        TextHolder holder = this.holder;
        if (holder.isEnabled() && holder.currentValue().text.value.length() != 0) {
            Label layout = holder.layoutState;
            if (layout != null && layout.layoutResult() != null) {
                applySelection(holder.currentValue(), position, false, adjustment);
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean extend(long position) {
        TextHolder holder = this.holder;
        Label layout = holder.layoutState;
        if (layout != null && layout.layoutResult() != null && holder.isEnabled()) {
            // Unlike start, extend keeps the earlier dragStartPosition and also works on empty
            // text.
            holder.previousOffset = -1;
            ToolbarJob toolbar = holder.toolbar;
            if (toolbar != null) {
                ToolbarJob.cancel(toolbar);
            }
            applySelection(holder.currentValue(), position, false, ComposerValue.DEFAULT_ADJUSTMENT);
            return true;
        }
        return false;
    }

    public final long applySelection(Sink2 value, long position, boolean isStart, SelectionAdjustment adjustment) {
        TextHolder holder = this.holder;
        // isStart is true only when called from start; the two false flags and the null argument
        // are the same for every caller in this class.
        long theResult = holder.updateSelection(value, position, isStart, false, adjustment, false, null);
        // A result that fails TextRange.b against savedRange clears restorePending, so dragDone
        // then leaves the selection alone.
        if (!TextRange.b(theResult, savedRange)) {
            restorePending = false;
        }
        holder.setHandleState(TextRange.d(theResult) ? HandleState.Cursor : HandleState.Selection);
        return theResult;
    }
}
