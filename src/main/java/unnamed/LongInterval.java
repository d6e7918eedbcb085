/*
 * Closed range of longs from first to last with step 1, walked through LongRangeIterator. The
 * range is empty when first exceeds last; every empty range equals every other and hashes to -1,
 * so EMPTY, built as 1..0, matches new LongInterval(9, 3). toString prints first..last even for an
 * empty range.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Iterator;

public final class LongInterval implements Iterable, ImmutableMapMarker {
    public static final LongInterval EMPTY = new LongInterval(1, 0);
    public long first;
    public long last;
    public long step;

    public LongInterval(long first, long last) {
        this.first = first;
        // When first is not below last, last is stored as given, so (5, 2) yields an empty range
        // and (4, 4) a single value.
        if (first < last) {
            // Align last to the step grid; with a step of 1 it stays unchanged
            long step = 1;
            long lastRemainder = last % step;
            if (lastRemainder < 0) {
                lastRemainder += step;
            }
            long firstRemainder = first % step;
            if (firstRemainder < 0) {
                firstRemainder += step;
            }
            long difference = (lastRemainder - firstRemainder) % step;
            if (difference < 0) {
                difference += step;
            }
            last -= difference;
        }
        this.last = last;
        this.step = 1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof LongInterval) {
            if (!isEmpty() || !((LongInterval) obj).isEmpty()) {
                LongInterval longInterval = (LongInterval) obj;
                // Non-empty ranges compare first and last only; step takes no part.
                if (this.first != longInterval.first || this.last != longInterval.last) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        // For 2..5 this gives 31*2 + 5 = 67, since Long.hashCode of a small non-negative value is
        // the value itself.
        int hashCode = Long.hashCode(this.first) * 31;
        return Long.hashCode(this.last) + hashCode;
    }

    public final boolean isEmpty() {
        return this.first > this.last;
    }

    @Override
    public final Iterator iterator() {
        long first = this.first;
        long last = this.last;
        long step = this.step;
        LongRangeIterator iterator = new LongRangeIterator();
        iterator.step = step;
        iterator.finalElement = last;
        boolean hasNext = true;
        // An empty range yields an exhausted iterator whose next is set to last; finalElement is
        // last either way.
        if (step > 0 ? first > last : first < last) {
            hasNext = false;
        }
        iterator.hasNext = hasNext;
        iterator.next = hasNext ? first : last;
        VarHandle.storeStoreFence();
        return iterator;
    }

    @Override
    public final String toString() {
        return this.first + ".." + this.last;
    }
}
