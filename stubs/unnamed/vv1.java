// Stand-in for protobuf-lite's InvalidProtocolBufferException under its R8 name vv1 (e: thrown while reading the stream).
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public class vv1 extends InvalidProtocolBufferException {
    public boolean e;

    public vv1(String message) {
        super(message);
    }

    public vv1(String message, Exception cause) {
        super(message, cause);
    }
}
