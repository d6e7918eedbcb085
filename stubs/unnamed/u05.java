// Stand-in for protobuf-lite's UninitializedMessageException under its R8 name u05.
package unnamed;

import androidx.datastore.preferences.protobuf.UninitializedMessageException;
import java.util.Collections;

public class u05 extends UninitializedMessageException {
    public u05() {
        super(Collections.emptyList());
    }
}
