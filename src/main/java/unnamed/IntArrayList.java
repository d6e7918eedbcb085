/*
 * Growable int buffer where size counts the used slots and buffer may be longer.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayList extends PrimitiveBuffer {
   public int[] buffer;
   public int size;

   @Override
   public final Object getValue() {
      return Arrays.copyOf(this.buffer, this.size);
   }

   /**
    * Grows to the larger of the request and twice the current length. For length 8, a request of
    * 10 gives 16 and a request of 20 gives 20. getValue returns a copy trimmed to size.
    */
   @Override
   public final void ensureCapacity(int capacity) {
      int[] buffer = this.buffer;
      if (buffer.length < capacity) {
         int newSize = buffer.length * 2;
         if (capacity < newSize) {
            capacity = newSize;
         }

         this.buffer = Arrays.copyOf(buffer, capacity);
      }
   }

   @Override
   public final int getCount() {
      return this.size;
   }
}
