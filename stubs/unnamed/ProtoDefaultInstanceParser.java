// Stand-in for protobuf-lite's GeneratedMessageLite.DefaultInstanceBasedParser (protected there):
// a real AbstractParser that parses through the message's own real builder.
package unnamed;

import androidx.datastore.preferences.protobuf.AbstractParser;
import androidx.datastore.preferences.protobuf.CodedInputStream;
import androidx.datastore.preferences.protobuf.ExtensionRegistryLite;
import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;
import java.io.IOException;

/**
 * Parses by merging the stream into a fresh builder from the default instance, and attaches the
 * partly built message to any read failure it throws.
 */
public final class ProtoDefaultInstanceParser extends AbstractParser implements ProtoParser {
    private final GeneratedMessageLiteBase defaultInstance;

    public ProtoDefaultInstanceParser(GeneratedMessageLiteBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    @Override
    public Object parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry) throws InvalidProtocolBufferException {
        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) defaultInstance.newBuilderForType();
        try {
            builder.mergeFrom(input, registry);
        } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(builder.buildPartial());
        }
        return builder.buildPartial();
    }
}
