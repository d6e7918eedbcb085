/*
 * Value wrapper for a nanosecond count, built through fromNanos and equal or hashed by that long
 * alone.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DurationNs {
   public long value;

   public static final DurationNs fromNanos(long value) {
      DurationNs duration = new DurationNs();
      duration.value = value;
      // Orders the value store before the instance reference escapes.
      VarHandle.storeStoreFence();
      return duration;
   }

   @Override
   public final boolean equals(Object other) {
      long value = this.value;
      return other instanceof DurationNs && value == ((DurationNs)other).value;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return "DurationNs(value=" + this.value + ")";
   }
}
