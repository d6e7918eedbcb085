// Stand-in for zxing's com.google.zxing.common.BitMatrix (a final class) under the name BitImage, with its width in a
// public field; holds the BitMatrix.
package unnamed;

import com.google.zxing.common.BitMatrix;

public final class BitImage {
    public final BitMatrix matrix;
    public final int width;

    public BitImage(BitMatrix matrix) {
        this.matrix = matrix;
        this.width = matrix.getWidth();
    }
}
