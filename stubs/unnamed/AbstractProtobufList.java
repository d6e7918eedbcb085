// Stand-in for protobuf-lite's AbstractProtobufList (package-private in androidx.datastore.preferences.protobuf):
// a list that can be frozen, behind the real Internal.ProtobufList interface (through ProtobufListContract).
package unnamed;

import java.util.AbstractList;

public abstract class AbstractProtobufList extends AbstractList<Object> implements ProtobufListContract {
    private boolean isMutable;

    protected AbstractProtobufList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    // ensureIsMutable
    public final void a() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    // mutableCopyWithCapacity
    public abstract ProtobufListContract e(int capacity);

    @Override
    public final ProtobufListContract mutableCopyWithCapacity(int capacity) {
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
