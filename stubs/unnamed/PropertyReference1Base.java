// Stand-in for kotlin.jvm.internal.PropertyReference1 (a one-receiver property reference) under the short name PropertyReference1Base.
package unnamed;

import kotlin.jvm.internal.PropertyReference1;

public abstract class PropertyReference1Base extends PropertyReference1 {
    public PropertyReference1Base(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
