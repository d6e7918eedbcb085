/*
 * Method name plus descriptor, equal when both strings match and keyed by their concatenation. For
 * example, "<init>" with "(I)V" gives the key "<init>(I)V".
 */
package unnamed;

public final class MethodSignature extends ApplicationModule {
   public final String descriptor;
   public final String name;

   public MethodSignature(String name, String descriptor) {
      // Both arguments must be non-null; getClass throws NullPointerException otherwise.
      super(27);
      name.getClass();
      descriptor.getClass();
      this.name = name;
      this.descriptor = descriptor;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MethodSignature)) {
         return false;
      } else {
         MethodSignature signature = (MethodSignature)other;
         if (!ColorKt.areEqual(this.name, signature.name)) {
            return false;
         } else {
            return ColorKt.areEqual(this.descriptor, signature.descriptor);
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode() * 31 + this.descriptor.hashCode();
   }

   @Override
   public final String key() {
      return this.name + this.descriptor;
   }
}
