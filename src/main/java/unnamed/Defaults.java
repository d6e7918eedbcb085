/*
 * Mutable record of a name and an item list, both null until set; DEFAULT_INDEX is fixed at 0.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Defaults {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        Collections.unmodifiableList(new ArrayList());
    }

    public String name;
    public List items;
}
