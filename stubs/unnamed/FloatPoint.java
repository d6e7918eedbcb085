// Stand-in for zxing's com.google.zxing.ResultPoint under the name FloatPoint; the point is a FoundPoint.
package unnamed;

public final class FloatPoint extends FoundPoint {
    public FloatPoint(float x, float y) {
        super(x, y);
    }
}
