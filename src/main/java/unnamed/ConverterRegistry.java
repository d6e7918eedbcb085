/*
 * Builds one shared EncoderBundle when the class is loaded, mapping seven classes to their encoder
 * singletons. Each class is put into the object-encoder map and removed from the value-encoder
 * map, so no class ends up in both. The value map starts empty, so it also ends empty. Both maps
 * are copied into new HashMaps before the bundle receives them.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.HashMap;

public abstract class ConverterRegistry {

    public static final EncoderBundle encoders;

    static {
        Class classOfT = ConverterRegistry.class;
        HashMap protoEncoders = new HashMap();
        HashMap jsonEncoders = new HashMap();
        protoEncoders.put(classOfT, Converter1.INSTANCE);
        jsonEncoders.remove(classOfT);
        Class classOfT1 = ClientMetrics.class;
        protoEncoders.put(classOfT1, ClientMetricsEncoder.INSTANCE);
        jsonEncoders.remove(classOfT1);
        Class classOfT2 = Unused.class;
        protoEncoders.put(classOfT2, Converter2.INSTANCE);
        jsonEncoders.remove(classOfT2);
        Class classOfT3 = Unused2.class;
        protoEncoders.put(classOfT3, Converter3.INSTANCE);
        jsonEncoders.remove(classOfT3);
        Class classOfT4 = Unused3.class;
        protoEncoders.put(classOfT4, Converter4.INSTANCE);
        jsonEncoders.remove(classOfT4);
        Class classOfT5 = Unused4.class;
        protoEncoders.put(classOfT5, Converter5.INSTANCE);
        jsonEncoders.remove(classOfT5);
        Class classOfT6 = ConfigEntry.class;
        protoEncoders.put(classOfT6, Converter6.INSTANCE);
        jsonEncoders.remove(classOfT6);
        HashMap protoDataEncoders = new HashMap(protoEncoders);
        HashMap jsonDataEncoders = new HashMap(jsonEncoders);
        EncoderBundle bundle = new EncoderBundle(23);
        bundle.objectEncoders = protoDataEncoders;
        bundle.valueEncoders = jsonDataEncoders;
        // The fence orders the writes to the bundle's two map fields before the bundle is
        // published through the static field.
        VarHandle.storeStoreFence();
        encoders = bundle;
    }
}
