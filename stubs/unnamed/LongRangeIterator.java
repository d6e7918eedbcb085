// Stand-in for kotlin.ranges.LongProgressionIterator under the name LongRangeIterator, with its state in public fields.
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.LongIterator;

public final class LongRangeIterator extends LongIterator {
    /**
     * Unlike Kotlin's, these are not derived from first, last and step; they start zero and false.
     */
    public long step;
    public long finalElement;
    public boolean hasNext;
    public long next;

    @Override
    public boolean hasNext() {
        return hasNext;
    }

    @Override
    public long nextLong() {
        long value = next;
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            next += step;
        }
        return value;
    }
}
