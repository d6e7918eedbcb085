/*
 * A mutable value holder tagged with a view type fixed at construction.
 */
package unnamed;

public final class Slot {
    public Object value;
    public final int viewType;

    public Slot(int i) {
        this.viewType = i;
    }
}
