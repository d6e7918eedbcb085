// Stand-in for protobuf-lite's Schema (package-private there): f merges a stream into a mutable message
// (through the real builder's mergeFrom, on that very instance), c makes it immutable.
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import java.io.IOException;

public final class ProtobufSchema {
    public void f(GeneratedMessageLiteBase message, CodedInputStreamReader reader, ProtoExtensionRegistry registry) throws IOException {
        InPlace builder = new InPlace((GeneratedMessageLiteBase) message.getDefaultInstanceForType());
        builder.into(message);
        builder.mergeFrom(reader.input, registry.registry);
    }

    public void c(GeneratedMessageLiteBase message) {
        message.freeze();
    }

    private static final class InPlace extends GeneratedMessageLite.Builder {
        InPlace(GeneratedMessageLiteBase defaultInstance) {
            super(defaultInstance);
        }

        void into(GeneratedMessageLiteBase message) {
            instance = message;
        }
    }
}
