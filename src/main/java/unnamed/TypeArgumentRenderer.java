/*
 * Renders type text through a TypeTextRenderer chosen by kind. Kind 0 formats a type projection as
 * "*" for a star projection. Otherwise it gives the rendered type, prefixed by the projection kind
 * and a space unless that kind is INVARIANT. Any other kind renders a TypeModel directly.
 */
package unnamed;

public final class TypeArgumentRenderer implements OneArgFunction {
   public TypeTextRenderer renderer;
   public final int kind;

   public TypeArgumentRenderer(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      TypeTextRenderer renderer = this.renderer;
      switch (kind) {
         case 0: {
            TypeProjectionModel typeParameter = (TypeProjectionModel)value;
            String text;
            if (typeParameter.isStarProjection()) {
               text = "*";
            } else {
               TypeModel type = typeParameter.getType();
               text = renderer.renderType(type);
               if (typeParameter.getProjectionKind() != ProjectionVariance.INVARIANT) {
                  text = typeParameter.getProjectionKind() + " " + text;
               }
            }

            return text;
         }
         default: {
            TypeModel it = (TypeModel)value;
            return renderer.renderType(it);
         }
      }
   }
}
