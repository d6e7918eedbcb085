/*
 * A map entry handed out while iterating a persistent hash map builder; setting its value writes
 * through to the builder and keeps the owning iterator consistent.
 */
package unnamed;

public final class MapEntry extends AbstractMapEntry implements MutableEntry {
    public MapOwner owner;
    public Object value;

    public MapEntry(Object key, Object value) {
        super(key, value);
    }

    @Override
    public Object getValue() {
        return this.value;
    }

    @Override
    public Object setValue(Object newValue) {
        Object oldValue = this.value;
        this.value = newValue;
        TrieMutableIterator iterator = (TrieMutableIterator) this.owner.iterator;
        Object k = this.key;
        PersistentHashMap map = iterator.builder;
        // If the key is no longer in the builder, only this entry's own value changes.
        if (map.containsKey(k)) {
            if (iterator.isMutating) {
                if (iterator.isMutating) {
                    TrieNode node = iterator.path[iterator.pathIndex];
                    Object currentKey = node.buffer[node.bufferIndex];
                    map.put(k, newValue);
                    // put may reshape the trie, so the iterator rebuilds its path from the root
                    // down to its current key.
                    iterator.insertIntoTrie(currentKey != null ? currentKey.hashCode() : 0, map.root, currentKey, 0);
                } else {
                    ThreadGuard.check();
                    return null;
                }
            } else {
                map.put(k, newValue);
            }
            // Resyncs the count so that the iterator does not treat this write as a concurrent
            // modification.
            iterator.expectedModCount = map.modCount;
        }
        return oldValue;
    }
}
