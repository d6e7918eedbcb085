/*
 * Function reference to an integer min, shared through INSTANCE. invoke unboxes both arguments as
 * Numbers via intValue and returns the smaller int.
 */
package unnamed;

public final class MinIntFunction extends FunctionRefBase implements TwoArgFunction {
   public static final MinIntFunction INSTANCE = new MinIntFunction(2, MathUtils.class, "min", "min(II)I", 1);

   public MinIntFunction(int arity, Class owner, String name, String signature, int flags) {
      super(arity, owner, name, signature, flags);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return Math.min(((Number)first).intValue(), ((Number)second).intValue());
   }
}
