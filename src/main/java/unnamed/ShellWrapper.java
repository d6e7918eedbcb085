/*
 * Final ShellBase subclass that only passes its context to the superclass.
 */
package unnamed;

public final class ShellWrapper extends ShellBase {
    public ShellWrapper(ShellContext shellContext) {
        super(shellContext);
    }
}
