/*
 * Wrapper that treats a long's 64 bits as an unsigned value. Comparison flips the sign bit so that
 * signed order matches unsigned order, and toString prints the unsigned decimal form. Equality and
 * hashing use the raw bits.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class UnsignedLong implements Comparable {
   public static final UnsignedLongCompanion Companion = new UnsignedLongCompanion();
   public long value;

   /**
    * Non-negative values print directly; negative ones stand for values of 2^63 and above and need
    * the split below.
    */
   public static String formatUnsigned(long value) {
      if (value >= 0L) {
         DpUtils.checkRadix(10);
         String text = Long.toString(value, 10);
         text.getClass();
         return text;
      } else {
         // Divide the unsigned value by ten without overflowing a signed long.
         long quotient = (value >>> 1) / 10L << 1;
         // Doubling the halved quotient can undershoot by one, so the remainder can reach 10 to 19
         // and is corrected once. For -1: quotient 1844674407370955160 and remainder 15 become
         // 1844674407370955161 and 5, printing 18446744073709551615.
         long remainder = value - quotient * 10L;
         if (remainder >= 10L) {
            remainder -= 10L;
            quotient += 1L;
         }

         StringBuilder builder = new StringBuilder();
         DpUtils.checkRadix(10);
         String high = Long.toString(quotient, 10);
         high.getClass();
         builder.append(high);
         DpUtils.checkRadix(10);
         String low = Long.toString(remainder, 10);
         low.getClass();
         builder.append(low);
         return builder.toString();
      }
   }

   public static final UnsignedLong of(long value) {
      UnsignedLong result = new UnsignedLong();
      result.value = value;
      VarHandle.storeStoreFence();
      return result;
   }

   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   @Override
   public final int compareTo(Object other) {
      long otherValue = ((UnsignedLong)other).value;
      // Flipping the sign bit maps unsigned order onto signed order. -1, the largest unsigned
      // value, becomes Long.MAX_VALUE and so compares above 1.
      return ColorKt.compare(this.value ^ Long.MIN_VALUE, otherValue ^ Long.MIN_VALUE);
   }

   @Override
   public final boolean equals(Object other) {
      long value = this.value;
      return other instanceof UnsignedLong && value == ((UnsignedLong)other).value;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return formatUnsigned(this.value);
   }
}
