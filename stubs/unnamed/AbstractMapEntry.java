// Stand-in for kotlinx.collections.immutable's MapEntry (a key and a value) under the name AbstractMapEntry.
package unnamed;

import java.util.Map;
import java.util.Objects;

/**
 * Holds a fixed key and value, rejects setValue, and compares and hashes as any Map.Entry would.
 */
public class AbstractMapEntry implements Map.Entry {
    public final Object key;
    public final Object value;

    public AbstractMapEntry(Object key, Object value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Map.Entry entry && Objects.equals(getKey(), entry.getKey()) && Objects.equals(getValue(), entry.getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
