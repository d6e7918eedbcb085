// Stand-in for zxing's com.google.zxing.ResultPoint under the name FoundPoint, with x and y in public fields.
package unnamed;

import com.google.zxing.ResultPoint;

public class FoundPoint extends ResultPoint {
    public final float x;
    public final float y;

    public FoundPoint(float x, float y) {
        super(x, y);
        this.x = x;
        this.y = y;
    }
}
