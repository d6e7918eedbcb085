// Stand-in for kotlin.jvm.internal.Reflection's factory (a) and its property1 (h) under the short name zt3: it hands on
// to kotlin-reflect and gives the property under the names g32 / l12.
package unnamed;

import kotlin.jvm.KotlinReflectionNotSupportedError;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class zt3 {
    public static final zt3 a = new zt3();

    private zt3() {
    }

    /** The reflected property of a reference; without kotlin-reflect there is none. */
    public l12 h(PropertyReference1 reference) {
        KProperty1 property = Reflection.property1(reference);
        if (property == reference) {
            throw new KotlinReflectionNotSupportedError();
        }
        return new ReflectedProperty(property);
    }
}
