/*
 * Serializes a collection whose concrete type is fixed by kind: 0 is ArrayList, 1 is HashSet and
 * any other value is LinkedHashSet. The builder hooks all act on one mutable collection: a creates
 * an empty one, c presizes it, k inserts elements, and j hands back that same object as the
 * result. d and e read any Collection for iteration and size without looking at kind. Each
 * kind-specific hook casts to that kind's type, so a collection of another type throws
 * ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

// kind 0: ArrayList, kind 1: HashSet, otherwise LinkedHashSet
public final class CollectionKindSerializer extends AbstractCollectionSerializer {
    public DescriptorHolder descriptor;
    public final int kind;

    /**
     * The descriptor tag is kind shifted by one: kind 1 passes 2 and kind 2 passes 3, while kind 0
     * and any kind other than 1 or 2 fall to the default and pass 1.
     */
    public CollectionKindSerializer(KSerializer kSerializer, int i) {
        super(kSerializer);
        this.kind = i;
        switch (i) {
            case 1:
                // Fails fast with NullPointerException on a null element serializer before its
                // descriptor is read.
                kSerializer.getClass();
                this.descriptor = new ListDescriptor(Objects.requireNonNull(kSerializer.getDescriptor()), 2);
                return;
            case 2:
                kSerializer.getClass();
                // The kinds differ only in the number passed to ListDescriptor.
                this.descriptor = new ListDescriptor(Objects.requireNonNull(kSerializer.getDescriptor()), 3);
                return;
            default:
                kSerializer.getClass();
                this.descriptor = new ListDescriptor(Objects.requireNonNull(kSerializer.getDescriptor()), 1);
                return;
        }
    }

    @Override
    public final int b(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                arrayList.getClass();
                return arrayList.size();
            case 1:
                HashSet hashSet = (HashSet) obj;
                hashSet.getClass();
                return hashSet.size();
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                linkedHashSet.getClass();
                return linkedHashSet.size();
        }
    }

    @Override
    public final void c(int i, Object obj) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                arrayList.getClass();
                // Only the ArrayList kind presizes; the set kinds just check the builder's type
                // and ignore i.
                arrayList.ensureCapacity(i);
                return;
            case 1:
                HashSet hashSet = (HashSet) obj;
                hashSet.getClass();
                return;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                linkedHashSet.getClass();
                return;
        }
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                return new ArrayList();
            case 1:
                return new HashSet();
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        switch (this.kind) {
            case 0:
                return (ListDescriptor) this.descriptor;
            case 1:
                return (ListDescriptor) this.descriptor;
            default:
                return (ListDescriptor) this.descriptor;
        }
    }

    @Override
    public final void k(int index, Object builder, Object element) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) builder;
                arrayList.getClass();
                // Inserts at index, so an index must be no larger than the current size or
                // ArrayList throws IndexOutOfBoundsException; indices 0, 1, 2 in order simply
                // append.
                arrayList.add(index, element);
                return;
            case 1:
                HashSet hashSet = (HashSet) builder;
                hashSet.getClass();
                // Sets ignore index: a repeated element is dropped, HashSet keeps no order, and
                // LinkedHashSet keeps first-insertion order.
                hashSet.add(element);
                return;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) builder;
                linkedHashSet.getClass();
                linkedHashSet.add(element);
                return;
        }
    }

    @Override
    public final Iterator d(Object obj) {
        Collection collection = (Collection) obj;
        // Shared by all kinds through the Collection interface; a null argument throws
        // NullPointerException.
        collection.getClass();
        return collection.iterator();
    }

    @Override
    public final int e(Object obj) {
        Collection collection = (Collection) obj;
        collection.getClass();
        return collection.size();
    }

    @Override
    public final Object i(Object obj) {
        switch (this.kind) {
            case 0:
                throw null;
            case 1:
                throw null;
            default:
                throw null;
        }
    }

    @Override
    public final Object j(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayList arrayList = (ArrayList) obj;
                arrayList.getClass();
                return arrayList;
            case 1:
                HashSet hashSet = (HashSet) obj;
                hashSet.getClass();
                return hashSet;
            default:
                LinkedHashSet linkedHashSet = (LinkedHashSet) obj;
                linkedHashSet.getClass();
                return linkedHashSet;
        }
    }
}
