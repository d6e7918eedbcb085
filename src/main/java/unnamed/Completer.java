/*
 * Stores a completer handle on a DeferrableSurface under the surface's lock and returns a tag
 * string naming that surface. Id 0 fills the termination slot and any other id fills the close
 * slot.
 */
package unnamed;

public final class Completer implements Listener {
    public DeferrableSurface surface;
    public final int id;

    public Completer(int index) {
        this.id = index;
    }

    @Override
    public final Object attachCompleter(CompleterHandle completer) {
        int index = this.id;
        DeferrableSurface surface = this.surface;
        switch (index) {
            case 0: {
                synchronized (surface.lock) {
                    surface.terminationCompleter = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            }
            // Every id other than 0, negatives included, selects the close completer.
            default: {
                synchronized (surface.lock) {
                    surface.closeCompleter = completer;
                }
                return "DeferrableSurface-close(" + surface + ")";
            }
        }
    }
}
