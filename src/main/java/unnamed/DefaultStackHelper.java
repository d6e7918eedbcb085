/*
 * A final ShellBase subclass that only passes its ShellContext to the superclass constructor.
 */
package unnamed;

public final class DefaultStackHelper extends ShellBase {
    public DefaultStackHelper(ShellContext ctx) {
        super(ctx);
    }
}
