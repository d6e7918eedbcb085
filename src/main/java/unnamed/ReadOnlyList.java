/*
 * Abstract base for lists that can be read but not changed. Index-based add, addAll, remove and
 * set throw UnsupportedOperationException. Equality, hashing and searches are built on size and
 * the iterators, and iterators and sublists are delegated to the ReadOnly iterator and SubList
 * classes.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
   public ReadOnlyList() {
   }

   /**
    * The int argument is ignored; both constructors do nothing.
    */
   public ReadOnlyList(int ignored) {
   }

   @Override
   public final void add(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final boolean addAll(int index, Collection elements) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   /**
    * Equal to any List, whatever its class, with the same size and pairwise equal elements in
    * order.
    */
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof List)) {
         return false;
      } else {
         Collection collection = (Collection)other;
         if (this.size() == collection.size()) {
            Iterator otherIterator = collection.iterator();
            Iterator iterator = this.iterator();

            // Because the sizes match, otherIterator.next() is only called while it still has
            // elements.
            do {
               if (!iterator.hasNext()) {
                  return true;
               }
            } while(ColorKt.areEqual(iterator.next(), otherIterator.next()));
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Uses the List.hashCode formula, so equal lists of different classes hash alike. For [1,
      // null]: 1*31+1 is 32, then 32*31+0 is 992.
      int hash = 1;
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         int elementHash;
         if (element != null) {
            elementHash = element.hashCode();
         } else {
            elementHash = 0;
         }

         hash = hash * 31 + elementHash;
      }

      return hash;
   }

   @Override
   public int indexOf(Object element) {
      Iterator iterator = this.iterator();

      for(int index = 0; iterator.hasNext(); ++index) {
         if (ColorKt.areEqual(iterator.next(), element)) {
            return index;
         }
      }

      return -1;
   }

   @Override
   public Iterator iterator() {
      return new ReadOnlyIterator(this);
   }

   /**
    * Walks backward from the end. After previous() returns a match, nextIndex() is that element's
    * index, so [a, b, a] gives 2 for a.
    */
   @Override
   public int lastIndexOf(Object element) {
      ListIterator iterator = this.listIterator(this.size());

      while(iterator.hasPrevious()) {
         if (ColorKt.areEqual(iterator.previous(), element)) {
            return iterator.nextIndex();
         }
      }

      return -1;
   }

   @Override
   public ListIterator listIterator() {
      return new ReadOnlyListIterator(this, 0);
   }

   @Override
   public ListIterator listIterator(int index) {
      return new ReadOnlyListIterator(this, index);
   }

   @Override
   public final Object remove(int index) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public final Object set(int index, Object element) {
      throw new UnsupportedOperationException("Operation is not supported for read-only collection");
   }

   @Override
   public List subList(int fromIndex, int toIndex) {
      return new SubList(this, fromIndex, toIndex);
   }
}
