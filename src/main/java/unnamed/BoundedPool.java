package unnamed;

import java.lang.invoke.VarHandle;

public final class BoundedPool {
    public int available;
    public boolean closed;
    public int unused;
    public Object predicate;
    public Object queue;

    /**
     * Returns a pending signal once if one is set, otherwise the next queued item,
     * or null when the queue is empty.
     */
    public PollResult poll() {
        SignalResult signal;
        synchronized (this) {
            // A set closed flag is consumed here. It is cleared and the signal is returned without
            // touching the queue.
            if (!closed) {
                Object item = ((ItemDeque) queue).removeFirstOrNull();
                if (item == null) {
                    return null;
                }
                // The predicate decides which counter the removed item is charged to: available on
                // a match, unused otherwise.
                if ((Boolean) ((ItemMatcher) predicate).invoke(item)) {
                    this.available--;
                } else {
                    unused--;
                }
                ItemResult result = new ItemResult();
                result.item = item;
                // The fence publishes the filled result before it escapes.
                VarHandle.storeStoreFence();
                return result;
            }
            closed = false;
            signal = SignalResult.INSTANCE;
        }
        return signal;
    }
}
