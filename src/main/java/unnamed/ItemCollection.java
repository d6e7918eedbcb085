/*
 * Keeps its own copy of the list it is given, so later changes to the caller's list do not show
 * here. It answers class-based lookups over the items. Lookups differ in matching: a and c accept
 * subclasses through isAssignableFrom, while b requires the exact runtime class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemCollection {
    public final ArrayList items;

    public ItemCollection(ArrayList list) {
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        this.items = arrayList;
    }

    // Joins the simple class names of the items with " | "
    public static String d(ItemCollection collection) {
        ArrayList copiedItems = new ArrayList();
        Iterator iterator = collection.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // An empty collection yields the empty string. For example, items of classes A and
                // B give "A | B".
                return String.join(" | ", (Iterable) copiedItems);
            }
            Item item = (Item) iterator.next();
            copiedItems.add(item.getClass().getSimpleName());
        }
    }

    /**
     * Returns true at the first item whose class is clazz or a subtype of it, and false for an
     * empty collection.
     */
    public final boolean a(Class clazz) {
        Iterator iterator = this.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return false;
            }
            if (clazz.isAssignableFrom(((Item) iterator.next()).getClass())) {
                return true;
            }
        }
    }

    /**
     * Returns the first item whose runtime class is exactly clazz, ignoring subclasses, or null
     * when there is none.
     */
    public final Item b(Class clazz) {
        Iterator iterator = this.items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                return null;
            }
            Item item = (Item) iterator.next();
            if (item.getClass() == clazz) {
                return item;
            }
        }
    }

    /**
     * Collects every item assignable to clazz into a new list in the original order. An empty
     * result means no item matched.
     */
    public final ArrayList c(Class clazz) {
        ArrayList copiedItems = new ArrayList();
        Iterator iterator = this.items.iterator();
        while (iterator.hasNext()) {
            Item item = (Item) iterator.next();
            if (clazz.isAssignableFrom(item.getClass())) {
                copiedItems.add(item);
            }
        }
        return copiedItems;
    }
}
