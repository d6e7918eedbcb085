/*
 * Holds the four corners of a region in a BitImage and its integer bounding box. One side may lack
 * corners. Missing left corners go to x 0, and missing right corners go to the last column, each
 * copying the y of the corner opposite on its row. If both sides lack a corner, DetectionException
 * is thrown.
 */
package unnamed;

public final class PatchBounds {
   public int minX;
   public int minY;
   public int maxX;
   public int maxY;
   public BitImage image;
   public FloatPoint topLeft;
   public FloatPoint bottomLeft;
   public FloatPoint topRight;
   public FloatPoint bottomRight;

   public PatchBounds(BitImage image, FloatPoint topLeft, FloatPoint bottomLeft, FloatPoint topRight, FloatPoint bottomRight) throws DetectionException {
      boolean leftMissing = topLeft == null || bottomLeft == null;
      boolean rightMissing = topRight == null || bottomRight == null;

      if (leftMissing && rightMissing) {
         throw DetectionException.getInstance();
      } else {
         if (leftMissing) {
            topLeft = new FloatPoint(0.0F, topRight.y);
            bottomLeft = new FloatPoint(0.0F, bottomRight.y);
         } else if (rightMissing) {
            int width = image.width;
            topRight = new FloatPoint((float)(width - 1), topLeft.y);
            bottomRight = new FloatPoint((float)(width - 1), bottomLeft.y);
         }

         this.image = image;
         this.topLeft = topLeft;
         this.bottomLeft = bottomLeft;
         this.topRight = topRight;
         this.bottomRight = bottomRight;
         // Casting truncates toward zero, so left corners at x 2.7 and 3.1 give minX 2.
         this.minX = (int)Math.min(topLeft.x, bottomLeft.x);
         this.maxX = (int)Math.max(topRight.x, bottomRight.x);
         this.minY = (int)Math.min(topLeft.y, topRight.y);
         this.maxY = (int)Math.max(bottomLeft.y, bottomRight.y);
      }
   }

   public PatchBounds() {
   }
}
