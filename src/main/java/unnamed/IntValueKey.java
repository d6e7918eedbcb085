/*
 * A ValueKey that holds one int. getValue boxes it, and equality and the hash use only that int,
 * so two keys with the same value match in hash-based collections.
 */
package unnamed;

public final class IntValueKey extends ValueKey {
    public int value;

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntValueKey)) {
            return false;
        }
        if (this.value != ((IntValueKey) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }
}
