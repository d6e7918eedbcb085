/*
 * Lazy value whose initializer may run on several threads at once, but only the first result is
 * published. Field f holds a sentinel until a compare-and-set installs a value, and after that
 * every caller sees the same value.
 */
package unnamed;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class SafeLazy implements LazyValue, Serializable {
   public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
      SafeLazy.class, Object.class, "f"
   );
   // Looked up by name through VALUE_UPDATER.
   public volatile Object f;
   public volatile Supplier0 initializer;

   @Override
   public final boolean isInitialized() {
      return this.f != Sentinels.UNINITIALIZED;
   }

   @Override
   public final Object getValue() {
      Object value = this.f;
      Object uninitialized = Sentinels.UNINITIALIZED;
      if (value != uninitialized) {
         return value;
      } else {
         Supplier0 initializer = this.initializer;
         // A null initializer means another thread already won, and f was written before the
         // initializer was cleared.
         if (initializer != null) {
            Object computed = initializer.invoke();
            // Only the thread that wins the compare-and-set clears the initializer so it can be
            // collected; the others drop their result and read the winner's.
            if (VALUE_UPDATER.compareAndSet(this, uninitialized, computed)) {
               this.initializer = null;
               return computed;
            }
         }

         return this.f;
      }
   }

   @Override
   public final String toString() {
      // Does not force initialization; an uninitialized value prints a fixed message.
      return this.isInitialized() ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
   }
}
