/*
 * Holds an enter transition, an exit transition, a Listener2 built from a float, and a size model.
 * The shorter constructor fixes the float at 0 and, when bit 8 of its int is set, replaces the
 * size model with a new SizeTransform over DefaultSizeTransformAnimation.i.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class ShapeAppearance {

  public final EnterTransition topLeftCorner;
  public final Listener2 cornerSize;
  public final ExitTransition edgeTreatment;
  public final SizeTransform sizeModel;


  public ShapeAppearance(EnterTransition topLeftCorner, ExitTransition toe, SizeTransform sizeModel, int i) {
    this(
        topLeftCorner,
        toe,
        0.0f,
        sizeModelOrDefault(
            sizeModel,
            i));
  }

  private static SizeTransform sizeModelOrDefault(SizeTransform sizeModel, int i) {
    // For example, i = 8 or 9 yields the default, while i = 0 passes sizeModel through unchanged.
    if ((i & 8) != 0) {
      DefaultSizeTransformAnimation rfVar = DefaultSizeTransformAnimation.i;
      SizeTransform rectF = new SizeTransform();
      rectF.a = rfVar;
      // The fence orders the write of a before the new object is returned.
      VarHandle.storeStoreFence();
      return rectF;
    }
    return sizeModel;
  }

  public ShapeAppearance(EnterTransition topLeftCorner, ExitTransition toe, float f, SizeTransform sizeModel) {
    this.topLeftCorner = topLeftCorner;
    edgeTreatment = toe;
    cornerSize = new Listener2(f);
    this.sizeModel = sizeModel;
  }
}
