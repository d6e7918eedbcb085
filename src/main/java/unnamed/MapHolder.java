/*
 * Mutable holder for one insertion-ordered map, which is null until it is assigned.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class MapHolder {
    public LinkedHashMap entries;
}
