// Stand-in for zxing's com.google.zxing.NotFoundException (a final class) under the name DetectionException.
package unnamed;

public final class DetectionException extends DecodeException {
    private static final DetectionException INSTANCE = new DetectionException();

    public static DetectionException getInstance() {
        return INSTANCE;
    }
}
