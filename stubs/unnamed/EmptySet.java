// Stand-in for kotlin.collections.EmptySet under the name EmptySet: INSTANCE is kotlin's empty set.
package unnamed;

import java.util.Set;

public final class EmptySet {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySet() {
    }
}
