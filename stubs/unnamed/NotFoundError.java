// Stand-in for zxing's com.google.zxing.NotFoundException (a final class) under the name NotFoundError.
package unnamed;

public final class NotFoundError extends DecodeException {
    private static final NotFoundError INSTANCE = new NotFoundError();

    public static NotFoundError getInstance() {
        return INSTANCE;
    }
}
