/*
 * Kotlin mutable property reference over the int field flags of FlagsOwner. get boxes the field as
 * an Integer, and set stores the int value of any Number passed, so a Long keeps only its low 32
 * bits.
 */
package unnamed;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class FlagsProperty extends MutablePropertyReference1Impl {
    public static final FlagsProperty flagsProperty = new FlagsProperty(FlagsOwner.class, "flags", "getFlags$kotlin_metadata()I", 0);

    @Override
    public final Object get(Object obj) {
        return Integer.valueOf(((FlagsOwner) obj).flags);
    }

    @Override
    public final void set(Object obj, Object value) {
        ((FlagsOwner) obj).flags = ((Number) value).intValue();
    }

    public FlagsProperty(Class ownerClass, String name, String signature, int flags) {
        super(ownerClass, name, signature, flags);
    }
}
