package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ValueHolder3 {
    // Updates the field "a", which is looked up by name.
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(ValueHolder3.class, Object.class, "a");
    public volatile Object a;

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
