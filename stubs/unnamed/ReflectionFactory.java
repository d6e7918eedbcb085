// Stand-in for kotlin.jvm.internal.Reflection's factory (a) and its property1 (h) under the short name ReflectionFactory: it hands on
// to kotlin-reflect and gives the property under the names OneReceiverProperty / ReflectedCallable.
package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class ReflectionFactory {
    public static final ReflectionFactory a = new ReflectionFactory();

    private ReflectionFactory() {
    }

    /** The reflected property of a reference; without kotlin-reflect there is none. */
    public ReflectedCallable h(PropertyReference1 reference) {
        KProperty1 property = Reflection.property1(reference);
        if (property == reference) {
            throw new KotlinReflectionNotSupportedError();
        }
        return new ReflectedProperty(property);
    }
}
