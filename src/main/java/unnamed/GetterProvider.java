/*
 * Supplies an accessor object chosen by kind. Kind 0 returns the property's own getter, or builds
 * a default one and initializes it with the property type when none exists. Any other kind
 * delegates to ReflectionSupport.resolve. The owner must be set before invoke.
 */
package unnamed;

public final class GetterProvider implements NoArgFunction {
   public AccessorOwner owner;
   public final int kind;

   public GetterProvider(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      AccessorOwnerBase owner = this.owner;
      switch (kind) {
         case 0: {
            PropertyGetter getter = owner.getOwner().getProperty().getGetter();
            if (getter == null) {
               getter = DpUtils.createDefaultGetter(owner.getOwner().getProperty(), SemanticsKeys.DEFAULT);
               getter.initialize(owner.getOwner().getProperty().getType());
            }

            return getter;
         }
         default:
            return ReflectionSupport.resolve(owner, true);
      }
   }
}
