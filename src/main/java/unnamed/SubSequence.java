/*
 * Lazy window over another sequence, covering positions from start up to but excluding end. tail
 * and take return narrower windows over the same source instead of copying elements.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class SubSequence implements Sequence, SequenceMarker {
    public final Sequence source;
    public final int start;
    public final int end;

    public SubSequence(Sequence sequence, int startIndex, int endIndex) {
        sequence.getClass();
        this.source = sequence;
        this.start = startIndex;
        this.end = endIndex;
        // Negative bounds, or an end before start, are rejected through the helper's exception, so
        // every instance keeps 0 <= start <= end.
        if (startIndex < 0) {
            Scope2.throwIllegalArgument(IntUtils.withValue(startIndex, "startIndex should be non-negative, but is "));
            throw null;
        }
        if (endIndex < 0) {
            Scope2.throwIllegalArgument(IntUtils.withValue(endIndex, "endIndex should be non-negative, but is "));
            throw null;
        }
        if (endIndex < startIndex) {
            Scope2.throwIllegalArgument(IntUtils.withRange("endIndex should be not less than startIndex, but was ", endIndex, startIndex, " < "));
            throw null;
        }
    }

    @Override
    public final Sequence tail() {
        int endIndex = this.end;
        int startIndex = this.start;
        // Example: start 2 and end 5 give a window from 3 to 5. A window of one or zero elements
        // yields the empty sequence.
        return 1 >= endIndex - startIndex ? EmptySeq.INSTANCE : new SubSequence(this.source, startIndex + 1, endIndex);
    }

    @Override
    public final Sequence take(int i) {
        int endIndex = this.end;
        int startIndex = this.start;
        // Example: start 2 and end 5 with take(2) give a window from 2 to 4, while take(3) or more
        // returns this unchanged. A negative count makes end smaller than start, so the
        // constructor rejects it.
        return i >= endIndex - startIndex ? this : new SubSequence(this.source, startIndex, i + startIndex);
    }

    @Override
    public final Iterator iterator() {
        SequenceIterator iterator = new SequenceIterator(4);
        iterator.owner = this;
        iterator.source = this.source.iterator();
        VarHandle.storeStoreFence();
        return iterator;
    }
}
