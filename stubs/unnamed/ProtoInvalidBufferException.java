// Stand-in for protobuf-lite's InvalidProtocolBufferException (e: thrown while reading the stream).
package unnamed;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

public class ProtoInvalidBufferException extends InvalidProtocolBufferException {
    public boolean e;

    public ProtoInvalidBufferException(String message) {
        super(message);
    }

    public ProtoInvalidBufferException(String message, Exception cause) {
        super(message, cause);
    }
}
