/*
 * Declares one operation: converting the implementer into an InstantValue.
 */
package unnamed;

public interface InstantProvider {
    InstantValue toInstant();
}
