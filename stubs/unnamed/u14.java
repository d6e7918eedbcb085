// Stand-in for protobuf-lite's Schema (package-private there) under its R8 name u14: f merges a stream into a mutable message
// (through the real builder's mergeFrom, on that very instance), c makes it immutable.
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import java.io.IOException;

public final class u14 {
    public void f(di1 message, sb0 reader, h71 registry) throws IOException {
        InPlace builder = new InPlace((di1) message.getDefaultInstanceForType());
        builder.into(message);
        builder.mergeFrom(reader.input, registry.registry);
    }

    public void c(di1 message) {
        message.freeze();
    }

    private static final class InPlace extends GeneratedMessageLite.Builder {
        InPlace(di1 defaultInstance) {
            super(defaultInstance);
        }

        void into(di1 message) {
            instance = message;
        }
    }
}
