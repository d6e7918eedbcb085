// Stand-in for zxing's com.google.zxing.Result under the name DecodeResult: the text and corner points of a read code.
package unnamed;

import com.google.zxing.Result;
import com.google.zxing.ResultPoint;

public final class DecodeResult {
    public final String text;
    public final FoundPoint[] points;

    public DecodeResult(Result result) {
        text = result.getText();
        ResultPoint[] found = result.getResultPoints();
        if (found == null) {
            points = null;
        } else {
            points = new FoundPoint[found.length];
            for (int i = 0; i < found.length; i++) {
                points[i] = found[i] == null ? null : new FoundPoint(found[i].getX(), found[i].getY());
            }
        }
    }
}
