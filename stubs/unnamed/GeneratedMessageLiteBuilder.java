// Stand-in for protobuf-lite's GeneratedMessageLite.Builder: the real builder over a GeneratedMessageLiteBase message.
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public abstract class GeneratedMessageLiteBuilder extends GeneratedMessageLite.Builder {
    protected GeneratedMessageLiteBuilder(GeneratedMessageLiteBase defaultInstance) {
        super(defaultInstance);
    }
}
