// Stand-in for protobuf-lite's UninitializedMessageException.
package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;
import java.util.Collections;

public class ProtoUninitializedMessageException extends UninitializedMessageException {
    public ProtoUninitializedMessageException() {
        super(Collections.emptyList());
    }
}
