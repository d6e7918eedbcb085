/*
 * Holds one mutable boolean: getEnabled returns it boxed, and equals and hashCode depend only on
 * that flag, so two holders with the same value are equal.
 */
package unnamed;

public final class BooleanValueHolder extends EnabledValueHolder {
    public boolean enabled;

    @Override
    public final Object getEnabled() {
        return Boolean.valueOf(this.enabled);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof BooleanValueHolder) && this.enabled == ((BooleanValueHolder) obj).enabled;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.enabled);
    }
}
