/*
 * Encodes a ClientMetrics object field by field. The static initializer builds one descriptor for
 * each of the four fields, each carrying proto field options with its tag. encode then hands the
 * four field values to the supplied encoder context against those descriptors, in tag order 1 to
 * 4. The shared INSTANCE holds no state of its own.
 */
package unnamed;

import java.io.IOException;
import java.lang.invoke.VarHandle;

public final class ClientMetricsEncoder implements ObjectEncoder {
    public static final FieldDescriptor appNamespaceDescriptor;
    public static final FieldDescriptor globalMetricsDescriptor;
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldDescriptor logSourceMetricsDescriptor;
    public static final FieldDescriptor windowDescriptor;

    static {
        FieldDescriptorBuilder windowBuilder = FieldDescriptor.builder("window");
        ProtoFieldOptions protoFieldOptions = new ProtoFieldOptions();
        protoFieldOptions.tag = 1;
        // The fence orders the tag write before the options object is attached to the builder, so
        // the tag is stored before the options become reachable through the built descriptor.
        VarHandle.storeStoreFence();
        windowBuilder.withProperty(protoFieldOptions);
        windowDescriptor = windowBuilder.build();
        FieldDescriptorBuilder logSourceMetricsBuilder = FieldDescriptor.builder("logSourceMetrics");
        ProtoFieldOptions protoFieldOptions2 = new ProtoFieldOptions();
        protoFieldOptions2.tag = 2;
        VarHandle.storeStoreFence();
        logSourceMetricsBuilder.withProperty(protoFieldOptions2);
        logSourceMetricsDescriptor = logSourceMetricsBuilder.build();
        FieldDescriptorBuilder globalMetricsBuilder = FieldDescriptor.builder("globalMetrics");
        ProtoFieldOptions protoFieldOptions3 = new ProtoFieldOptions();
        protoFieldOptions3.tag = 3;
        VarHandle.storeStoreFence();
        globalMetricsBuilder.withProperty(protoFieldOptions3);
        globalMetricsDescriptor = globalMetricsBuilder.build();
        FieldDescriptorBuilder appNamespaceBuilder = FieldDescriptor.builder("appNamespace");
        ProtoFieldOptions protoFieldOptions4 = new ProtoFieldOptions();
        protoFieldOptions4.tag = 4;
        VarHandle.storeStoreFence();
        appNamespaceBuilder.withProperty(protoFieldOptions4);
        appNamespaceDescriptor = appNamespaceBuilder.build();
    }

    /**
     * Callers must pass a ClientMetrics and an ObjectEncoderContext, or a ClassCastException is
     * thrown before any field is written. An IOException from the context propagates and may come
     * after earlier fields were already added.
     */
    @Override
    public final void encode(Object obj, Object context) throws IOException {
        ClientMetrics clientMetrics = (ClientMetrics) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) context;
        objectEncoderContext.add(windowDescriptor, clientMetrics.window);
        objectEncoderContext.add(logSourceMetricsDescriptor, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(globalMetricsDescriptor, clientMetrics.globalMetrics);
        objectEncoderContext.add(appNamespaceDescriptor, clientMetrics.appNamespace);
    }
}
