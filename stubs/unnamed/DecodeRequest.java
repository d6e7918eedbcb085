// Stand-in for zxing's PlanarYUVLuminanceSource (one byte of luminance per pixel) under the name DecodeRequest, with its
// state in public fields; toSource() hands on to com.google.zxing.PlanarYUVLuminanceSource.
package unnamed;

import com.google.zxing.LuminanceSource;
import com.google.zxing.PlanarYUVLuminanceSource;

public final class DecodeRequest {
    public final int kind;
    public byte[] pixels;
    public int dataWidth;
    public int dataHeight;
    public int width;
    public int height;

    public DecodeRequest(int kind) {
        this.kind = kind;
    }

    public LuminanceSource toSource() {
        return new PlanarYUVLuminanceSource(pixels, dataWidth, dataHeight, 0, 0, width, height, false);
    }
}
