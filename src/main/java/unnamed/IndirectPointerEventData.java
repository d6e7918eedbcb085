/*
 * Wraps one packed long as a value type. Equality and hash depend only on packedValue, and
 * toString prints it between the class-name prefix and a closing parenthesis.
 */
package unnamed;

public final class IndirectPointerEventData {
   public long packedValue;

   @Override
   public final boolean equals(Object other) {
      long packedValue = this.packedValue;
      return other instanceof IndirectPointerEventData && packedValue == ((IndirectPointerEventData)other).packedValue;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.packedValue);
   }

   @Override
   public final String toString() {
      return SharedHelpers.wrapValue("IndirectPointerEventData(packedValue=", ")", this.packedValue);
   }
}
