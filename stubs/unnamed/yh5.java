// Stand-in for protobuf-lite's AbstractProtobufList (package-private in androidx.datastore.preferences.protobuf) under its R8 name yh5:
// a list that can be frozen, behind the real Internal.ProtobufList interface (through mi5).
package unnamed;

import java.util.AbstractList;

public abstract class yh5 extends AbstractList<Object> implements mi5 {
    private boolean isMutable;

    protected yh5(boolean isMutable) {
        this.isMutable = isMutable;
    }

    // ensureIsMutable
    public final void a() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    // mutableCopyWithCapacity
    public abstract mi5 e(int capacity);

    @Override
    public final mi5 mutableCopyWithCapacity(int capacity) {
        return e(capacity);
    }

    @Override
    public final void makeImmutable() {
        isMutable = false;
    }

    @Override
    public final boolean isModifiable() {
        return isMutable;
    }
}
