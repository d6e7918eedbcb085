/*
 * Formats an 84-bit field as text: a compressed item number from bit 8, a weight taken from 20
 * bits at bit 48, and an optional 16-bit date at bit 68 tagged with label. appendPart and
 * extractIndex split a weight value into a bracketed prefix part and the remaining digits.
 */
package unnamed;

public final class DateItem extends WeightedItemDecoder {
   public final String label;
   public final String prefix;

   public DateItem(BitField information, String prefix, String label) {
      super(information);
      this.label = label;
      this.prefix = prefix;
   }

   @Override
   public final String format() throws NotFoundError {
      // Any length other than 84 bits is rejected with NotFoundError.
      if (((BitField)this.information).size != 84) {
         throw NotFoundError.getInstance();
      } else {
         StringBuilder builder = new StringBuilder();
         this.appendCompressedGtin(8, builder);
         this.appendCompressedWeight(builder, 48, 20);
         int date = InputConnectionHelper.extractNumber(68, 16, (BitField)((InputConnectionHelper)this.generalDecoder).information);
         // 38400 skips the date part entirely.
         if (date != 38400) {
            builder.append('(');
            builder.append(this.label);
            builder.append(')');
            // The date packs day in the low 5 bits, then month-1 and year. For 4386: day
            // 4386%32=2, 137%12+1 gives month 6, 137/12 gives year 11, printed as (label)110602.
            int day = date % 32;
            date /= 32;
            int month = date % 12 + 1;
            int year = date / 12;
            if (year / 10 == 0) {
               builder.append('0');
            }

            builder.append(year);
            if (month / 10 == 0) {
               builder.append('0');
            }

            builder.append(month);
            if (day / 10 == 0) {
               builder.append('0');
            }

            builder.append(day);
         }

         return builder.toString();
      }
   }

   @Override
   public final void appendPart(int weight, StringBuilder builder) {
      builder.append('(');
      builder.append(this.prefix);
      // The leading digit goes inside the brackets and extractIndex keeps the other five. For
      // example, weight 312345 appends (prefix3) and leaves 12345.
      builder.append(weight / 100000);
      builder.append(')');
   }

   @Override
   public final int extractIndex(int weight) {
      return weight % 100000;
   }
}
