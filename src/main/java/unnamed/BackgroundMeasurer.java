/*
 * Measures the intrinsic maximum and minimum widths of styled text inside a nested mutable
 * snapshot. The caller fills the public fields before run is called. Defaults are resolved from
 * the style and direction, and an IntrinsicsMeasure is built from the text, density, font
 * resolver, placeholders and padding flag. Measurement runs with the nested snapshot made current,
 * so any state writes land there. The snapshot is applied on success and disposed on every path.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

/**
 * Performs text measurement on a background thread
 */
public final class BackgroundMeasurer implements Runnable {
    public DensityInfo density;
    public FontResolver fontResolver;
    public boolean includePadding;
    public TextStyleInfo style;
    public Direction direction;
    public List placeholders;
    public StyledText text;

    @Override
    public final void run() {
        TextStyleInfo style = this.style;
        Direction direction = this.direction;
        List placeholders = this.placeholders;
        StyledText text = this.text;
        DensityInfo density = this.density;
        FontResolver fontResolver = this.fontResolver;
        boolean includePadding = this.includePadding;
        // The trace section spans the whole measurement and is closed in the outer finally, even
        // when snapshot creation or measuring throws.
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            SnapshotState current = Snapshots.current();
            MutableStateSnapshot parent;
            if (current instanceof MutableStateSnapshot) {
                parent = (MutableStateSnapshot) current;
            } else {
                parent = null;
            }
            MutableStateSnapshot snapshot;
            // A nested snapshot can only be taken from a mutable one. When the current snapshot is
            // not mutable, or nesting returns null, measurement is refused with
            // IllegalStateException.
            if (parent == null || (snapshot = parent.takeNestedMutable(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // makeCurrent hands back the previously current snapshot, which the finally block
                // restores so the thread leaves with its original snapshot even if measuring
                // throws.
                SnapshotState previous = snapshot.makeCurrent();
                try {
                    TextStyleInfo resolved = TextStyles.resolveDefaults(style, direction);
                    // Null placeholders are measured as an empty list.
                    List list = placeholders == null ? Empty.LIST : placeholders;
                    IntrinsicsMeasure measure = new IntrinsicsMeasure(text, density, fontResolver, resolved, list, includePadding);
                    measure.measureMaxWidth();
                    measure.measureMinWidth();
                } finally {
                    SnapshotState.restoreCurrent(previous);
                }
            } catch (Throwable failure) {
                // On failure the nested snapshot is disposed without being applied, and the error
                // is rethrown.
                snapshot.dispose();
                throw failure;
            }
            // Writes are applied only after both measurements succeed. The apply result is passed
            // to check before the snapshot is disposed.
            snapshot.apply().check();
            snapshot.dispose();
        } finally {
            Trace.endSection();
        }
    }
}
