/*
 * Converts a packed color from one RGB color space to another. The channels are linearized with
 * the input space's transfer function, multiplied by a 3×3 matrix, re-encoded with the output
 * space's function, and packed with the original alpha.
 */
package unnamed;

public final class MatrixTransform extends ColorSpaceConnector {
  public RgbColorSpace inputTransform;
  public RgbColorSpace outputTransform;
  public float[] matrix;

  @Override
  public final long a(long color) {
    float red = ComposeColor.h(color);
    float green = ComposeColor.g(color);
    float blue = ComposeColor.e(color);
    float alpha = ComposeColor.d(color);
    TransferFunction inputFunction = this.inputTransform.p;
    float linearRed = (float) inputFunction.c(red);
    float linearGreen = (float) inputFunction.c(green);
    float linearBlue = (float) inputFunction.c(blue);
    // The matrix is read column-major. Output red uses values[0], [3] and [6] against red, green
    // and blue; green uses [1], [4] and [7]; blue uses [2], [5] and [8]. The array needs at least
    // nine entries.
    float[] values = this.matrix;
    TransferFunction outputFunction = this.outputTransform.m;
    return BorderColorFactories.c(
        (float) outputFunction.c((linearBlue * values[6]) + ((linearGreen * values[3]) + (linearRed * values[0]))),
        (float) outputFunction.c((linearBlue * values[7]) + ((linearGreen * values[4]) + (linearRed * values[1]))),
        (float) outputFunction.c((linearBlue * values[8]) + ((linearGreen * values[5]) + (linearRed * values[2]))),
        alpha,
        this.outputTransform);
  }

  public MatrixTransform(ComposeColorSpace first, ComposeColorSpace second, ComposeColorSpace third, float[] values) {
    super(first, second, third, values);
  }
}
