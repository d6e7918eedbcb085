// Stand-in for zxing's BinaryBitmap under the name BinaryImage, with its binarizer in a public field; toBitmap() hands
// on to com.google.zxing.BinaryBitmap.
package unnamed;

import com.google.zxing.BinaryBitmap;

public final class BinaryImage {
    public final int kind;
    public HistogramBinarizer binarizer;

    public BinaryImage(int kind) {
        this.kind = kind;
    }

    public BinaryBitmap toBitmap() {
        return new BinaryBitmap(binarizer.toBinarizer());
    }
}
