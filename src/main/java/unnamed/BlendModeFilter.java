/*
 * Value holder for a packed long color, an int blend mode and a platform BlendModeColorFilter.
 * equals and hashCode use only the color and blend mode, so two holders with different filter
 * objects but the same pair are equal.
 */
package unnamed;

import android.graphics.BlendModeColorFilter;

public final class BlendModeFilter {
    public long color;
    public int blendMode;
    public BlendModeColorFilter filter;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlendModeFilter)) {
            return false;
        }
        BlendModeFilter other = (BlendModeFilter) obj;
        long color = this.color;
        long otherColor = other.color;
        int ignored = Color.i;
        // The filter field plays no part in equality, which keeps equals consistent with hashCode
        // below.
        return UnsignedLong.areEqual(color, otherColor) && this.blendMode == other.blendMode;
    }

    @Override
    public final int hashCode() {
        long color = this.color;
        int ignored = Color.i;
        int colorHash = Long.hashCode(color);
        // Combines the two fields as colorHash * 31 + blendMode, the same fields equals compares.
        return Integer.hashCode(this.blendMode) + (colorHash * 31);
    }

    @Override
    public final String toString() {
        return StringConcat.join("BlendModeColorFilter(color=", Color.i(this.color), ", blendMode=", ApplicationModule.blendModeName(this.blendMode), ")");
    }
}
