// Stand-in for zxing's com.google.zxing.ReaderException (a code could not be read) under the name DecodeException.
package unnamed;

public class DecodeException extends Exception {
    public DecodeException() {
    }

    public DecodeException(Throwable cause) {
        super(cause);
    }
}
