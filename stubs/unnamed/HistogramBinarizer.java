// Stand-in for zxing's HybridBinarizer (a GlobalHistogramBinarizer, whose fields these are) under the name
// HistogramBinarizer, with its state in public fields; toBinarizer() hands on to com.google.zxing.common.HybridBinarizer.
package unnamed;

import com.google.zxing.Binarizer;
import com.google.zxing.common.HybridBinarizer;

public final class HistogramBinarizer {
    public static final byte[] EMPTY = new byte[0];
    public final int kind;
    public DecodeRequest source;
    public byte[] luminances;
    public int[] buckets;

    public HistogramBinarizer(int kind) {
        this.kind = kind;
    }

    public Binarizer toBinarizer() {
        return new HybridBinarizer(source.toSource());
    }
}
