/*
 * Read-only java.util.Map view over a PersistentHashMap2. Every query, equals, hashCode and
 * toString delegates to the wrapped map. Every mutating method, including default ones such as
 * merge and replaceAll, throws UnsupportedOperationException with the same message. The entry set,
 * key set and values collection are created on first request, bound to the wrapped map, and cached
 * in fields, so later calls return the same object.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class ReadOnlyMap implements Map, ImmutableMapMarker {
    /**
     * Must be set before any method is called, since every method dereferences it. Cached views
     * keep pointing at whichever map this field held when they were created.
     */
    public PersistentHashMap2 map;
    /**
     * Null until entrySet is first called. keySetCache and valuesCache follow the same pattern for
     * their own methods.
     */
    public MapView entrySetCache;
    public MapView keySetCache;
    public ValuesCollection valuesCache;

    @Override // java.util.Map
    public final void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean containsKey(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Map
    public final boolean containsValue(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        // If two threads both find the cache empty, each builds a view over the same map and the
        // later write stays in the cache.
        MapView mapView = this.entrySetCache;
        if (mapView != null) {
            return mapView;
        }
        PersistentHashMap2 persistentHashMap2 = this.map;
        // entrySet passes 0 and keySet passes 1 to the same MapView type, so the constructor
        // argument decides which view it is.
        mapView = new MapView(0);
        mapView.map = persistentHashMap2;
        // The fence orders the store of the view's map reference before the view becomes reachable
        // through the cache field.
        VarHandle.storeStoreFence();
        this.entrySetCache = mapView;
        return mapView;
    }

    @Override // java.util.Map
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any Map holding the same mappings compares equal; for another ReadOnlyMap the wrapped maps decide.
        if (obj != null && ReadOnlyMap.class == obj.getClass()) {
            // Two ReadOnlyMaps are compared by their wrapped maps, without building entry sets.
            return this.map.equals(((ReadOnlyMap) obj).map);
        }
        return obj instanceof Map && entrySet().equals(((Map) obj).entrySet());
    }

    @Override // java.util.Map
    public final Object get(Object obj) {
        return this.map.get(obj);
    }

    @Override // java.util.Map
    public final int hashCode() {
        // Delegated so that equal wrapped maps give equal hash codes, matching the equals path for
        // two ReadOnlyMaps.
        return this.map.hashCode();
    }

    @Override // java.util.Map
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Map
    public final Set keySet() {
        MapView mapView = this.keySetCache;
        if (mapView != null) {
            return mapView;
        }
        PersistentHashMap2 persistentHashMap2 = this.map;
        mapView = new MapView(1);
        mapView.map = persistentHashMap2;
        VarHandle.storeStoreFence();
        this.keySetCache = mapView;
        return mapView;
    }

    @Override // java.util.Map
    public final Object put(Object obj, Object value) {
        // Every mutator throws before touching the wrapped map, so the map is not changed through
        // this class.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final int size() {
        // Reads the wrapped map's size field directly rather than calling a method.
        return this.map.size;
    }

    @Override // java.util.Map
    public final String toString() {
        return this.map.toString();
    }

    @Override // java.util.Map
    public final Collection values() {
        ValuesCollection valuesCollection = this.valuesCache;
        if (valuesCollection != null) {
            return valuesCollection;
        }
        PersistentHashMap2 persistentHashMap2 = this.map;
        // Built the same way as the two set views, with constructor argument 1 and a fence before
        // caching.
        valuesCollection = new ValuesCollection(1);
        valuesCollection.map = persistentHashMap2;
        VarHandle.storeStoreFence();
        this.valuesCache = valuesCollection;
        return valuesCollection;
    }

    @Override // java.util.Map
    public final Object compute(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object computeIfAbsent(Object obj, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object computeIfPresent(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object merge(Object obj, Object value, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object putIfAbsent(Object obj, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean remove(Object obj, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final Object replace(Object obj, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final boolean replace(Object obj, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override // java.util.Map
    public final void replaceAll(BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
