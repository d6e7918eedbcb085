// Stand-in for kotlin-metadata's getExtensionOrNull under the name ExtensionAccess: reads an extension of a
// metadata message through kotlin-reflect's protobuf.
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public final class ExtensionAccess {
    private ExtensionAccess() {
    }

    /** The extension's value, or null when the message does not carry it. */
    public static Object getExtension(ExtendableProto message, ExtensionDescriptor extension) {
        GeneratedMessageLite.GeneratedExtension real = extension.extension;
        GeneratedMessageLite.ExtendableMessage proto = message.proto;
        if (real == null || !proto.hasExtension(real)) {
            return null;
        }
        return extension.wrapValue(proto.getExtension(real));
    }

    /** The extension's value, or its default when the message does not carry it. */
    public static Object valueOf(ExtendableProto message, ExtensionDescriptor extension) {
        GeneratedMessageLite.GeneratedExtension real = extension.extension;
        return real == null ? null : extension.wrapValue(message.proto.getExtension(real));
    }
}
