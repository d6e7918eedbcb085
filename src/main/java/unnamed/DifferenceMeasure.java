/*
 * Every side is computed the same way: ask both operands for that side with the same density (and,
 * for left and right, the same layout direction), subtract, and clamp at zero.
 */
package unnamed;

/** Insets of {@code minuend} minus those of {@code subtrahend}, never below zero. */
public final class DifferenceMeasure implements InsetValues {
    public InsetValues minuend;
    public InsetValues subtrahend;

    @Override
    public final int getBottom(Context0 density) {
        // For example, a bottom of 10 minus 16 gives -6, which is returned as 0; 16 minus 10 gives
        // 6.
        int value = this.minuend.getBottom(density) - this.subtrahend.getBottom(density);
        return value < 0 ? 0 : value;
    }

    @Override
    public final int getTop(Context0 density) {
        int value = this.minuend.getTop(density) - this.subtrahend.getTop(density);
        return value < 0 ? 0 : value;
    }

    @Override
    public final int getLeft(Context0 density, LayoutDir direction) {
        // Passing direction to both operands keeps left and right measured in the same layout
        // direction.
        int value = this.minuend.getLeft(density, direction) - this.subtrahend.getLeft(density, direction);
        return value < 0 ? 0 : value;
    }

    @Override
    public final int getRight(Context0 density, LayoutDir direction) {
        int value = this.minuend.getRight(density, direction) - this.subtrahend.getRight(density, direction);
        return value < 0 ? 0 : value;
    }

    @Override
    public final String toString() {
        return "(" + this.minuend + " - " + this.subtrahend + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality compares both operands in order, so a minus b never equals b minus a unless the
        // operands themselves match.
        return this == obj || ((obj instanceof DifferenceMeasure) && KtUtils.areEqual(((DifferenceMeasure) obj).minuend, this.minuend) && KtUtils.areEqual(((DifferenceMeasure) obj).subtrahend, this.subtrahend));
    }

    @Override
    public final int hashCode() {
        // The hash uses the same operand order as equals, so equal objects hash alike.
        return (this.minuend.hashCode() * 31) + this.subtrahend.hashCode();
    }
}
