/*
 * Counter whose decrements go through a shared AtomicIntegerFieldUpdater on volatile a, so
 * concurrent release calls each get a distinct value; starting from 0, the first release returns
 * -1.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCounter {
    public static final AtomicIntegerFieldUpdater UPDATER;

    static {
        UPDATER = AtomicIntegerFieldUpdater.newUpdater(RefCounter.class, "a");
    }

    // Looked up by name through UPDATER
    public volatile int a;

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }

    public final int release() {
        return UPDATER.decrementAndGet(this);
    }
}
