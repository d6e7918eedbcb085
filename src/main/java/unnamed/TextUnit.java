/*
 * Boxes a raw long unit code; equality and hashing use that code, and toString turns it into a
 * unit name.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class TextUnit {
    public long rawValue;

    public static final TextUnit of(long v) {
        TextUnit unit = new TextUnit();
        unit.rawValue = v;
        // Orders the field write before the new object's reference is published.
        VarHandle.storeStoreFence();
        return unit;
    }

    public static final boolean sameUnit(long first, long second) {
        return first == second;
    }

    /**
     * Only the three listed codes have names; every other value prints as Invalid.
     */
    public static String nameOf(long v) {
        if (sameUnit(v, 0L)) {
            return "Unspecified";
        }
        if (sameUnit(v, 4294967296L)) {
            return "Sp";
        }
        return sameUnit(v, 8589934592L) ? "Em" : "Invalid";
    }

    public final boolean equals(Object other) {
        long raw = this.rawValue;
        return (other instanceof TextUnit) && raw == ((TextUnit) other).rawValue;
    }

    public final int hashCode() {
        return Long.hashCode(this.rawValue);
    }

    public final String toString() {
        return nameOf(this.rawValue);
    }
}
