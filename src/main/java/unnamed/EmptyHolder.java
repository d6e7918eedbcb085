/*
 * Subclass of h01 that adds no members; INSTANCE is the shared instance.
 */
package unnamed;

public final class EmptyHolder extends h01 {

    public static final EmptyHolder INSTANCE = new EmptyHolder();

}
