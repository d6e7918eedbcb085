package unnamed;

public final class MatrixTransform extends yi0 {
  public ux3 inputTransform;
  public ux3 outputTransform;
  public float[] matrix;

  @Override
  public final long a(long color) {
    float red = fc0.h(color);
    float green = fc0.g(color);
    float blue = fc0.e(color);
    float alpha = fc0.d(color);
    qx3 inputFunction = this.inputTransform.p;
    float linearRed = (float) inputFunction.c(red);
    float linearGreen = (float) inputFunction.c(green);
    float linearBlue = (float) inputFunction.c(blue);
    float[] values = this.matrix;
    qx3 outputFunction = this.outputTransform.m;
    return jv1.c(
        (float) outputFunction.c((linearBlue * values[6]) + ((linearGreen * values[3]) + (linearRed * values[0]))),
        (float) outputFunction.c((linearBlue * values[7]) + ((linearGreen * values[4]) + (linearRed * values[1]))),
        (float) outputFunction.c((linearBlue * values[8]) + ((linearGreen * values[5]) + (linearRed * values[2]))),
        alpha,
        this.outputTransform);
  }

  public MatrixTransform(nc0 first, nc0 second, nc0 third, float[] values) {
    super(first, second, third, values);
  }
}
