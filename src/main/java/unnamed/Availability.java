/*
 * Declares a boolean availability query and an accessor for an UpdateStream.
 */
package unnamed;

public interface Availability {
    public abstract boolean isAvailable();

    public abstract UpdateStream updates();
}
