// Stand-in for kotlin.jvm.internal.PropertyReference1 (a one-receiver property reference) under the short name tl3.
package unnamed;

import kotlin.jvm.internal.PropertyReference1;

public abstract class tl3 extends PropertyReference1 {
    public tl3(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }
}
