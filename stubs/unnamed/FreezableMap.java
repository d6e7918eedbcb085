// Stand-in for protobuf-lite's MapFieldLite (final in androidx.datastore.preferences.protobuf) under the name FreezableMap:
// a LinkedHashMap that is mutable only while frozen is true (MapFieldLite.isMutable), copied by freezeCopy (mutableCopy).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FreezableMap extends LinkedHashMap {
    public static final FreezableMap EMPTY = new FreezableMap(Map.of(), false);
    public boolean frozen;

    private FreezableMap(Map entries, boolean mutable) {
        super(entries);
        this.frozen = mutable;
    }

    public FreezableMap freezeCopy() {
        return new FreezableMap(this, true);
    }

    @Override
    public Object put(Object key, Object value) {
        check();
        return super.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        check();
        return super.remove(key);
    }

    @Override
    public void clear() {
        check();
        super.clear();
    }

    private void check() {
        if (!frozen) {
            throw new UnsupportedOperationException();
        }
    }
}
