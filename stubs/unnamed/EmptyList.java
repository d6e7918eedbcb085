// Stand-in for kotlin.collections.EmptyList under the name EmptyList: both fields are kotlin's empty list (EmptyValues.LIST).
package unnamed;

import java.util.List;

public final class EmptyList {
    public static final List INSTANCE = EmptyValues.LIST;
    public static final List e = EmptyValues.LIST;

    private EmptyList() {
    }
}
