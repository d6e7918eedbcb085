/*
 * Maps pointer positions, packed as two floats in a long (x in the high 32 bits, y in the low 32),
 * to places in a text layout. clampPoint limits a point to the inner context's bounds as seen from
 * outer. toRange and fromRange convert between the two contexts only when both are attached.
 * indexOf and isInside run the converted point against the layout's paragraphs.
 */
package unnamed;

public final class RangeMapper {
    public TransformContext inner;
    public TransformContext outer;
    public TextLayoutResult layout;

    // Clamps the packed (x, y) position into the visible bounds
    public final long clampPoint(long position) {
        RectBounds bounds;
        TransformContext inner = this.inner;
        // Without inner, or when boundsOf returns null, clipping uses EMPTY; a detached inner also
        // gives EMPTY.
        RectBounds clip = RectBounds.EMPTY;
        if (inner != null) {
            if (inner.isAttached()) {
                TransformContext outer = this.outer;
                bounds = outer != null ? outer.boundsOf(inner, true) : null;
            } else {
                bounds = clip;
            }
            if (bounds != null) {
                clip = bounds;
            }
        }
        float x = clip.left;
        // Each axis clamps to [left, right] or [top, bottom]: x = 120 with bounds 0..100 gives
        // 100, and x = -5 gives 0. A NaN coordinate fails both tests and passes through.
        if (!(Float.intBitsToFloat((int) (position >> 32)) < x)) {
            x = clip.right;
            if (!(Float.intBitsToFloat((int) (position >> 32)) > x)) {
                x = Float.intBitsToFloat((int) (position >> 32));
            }
        }
        float y = clip.top;
        if (!(Float.intBitsToFloat((int) (position & 4294967295L)) < y)) {
            y = clip.bottom;
            if (!(Float.intBitsToFloat((int) (position & 4294967295L)) > y)) {
                y = Float.intBitsToFloat((int) (position & 4294967295L));
            }
        }
        // y is masked to 32 bits so its sign bit does not spill into the high half.
        return (((long) Float.floatToRawIntBits(x)) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    public final int indexOf(long position, boolean clamp) {
        long range = toRange(clamp ? clampPoint(position) : position);
        return this.layout.multiParagraph.getOffsetForPosition(range);
    }

    public final boolean isInside(long position) {
        long clamped = clampPoint(position);
        long range = toRange(clamped);
        TextLayoutResult layout = this.layout;
        int line = layout.multiParagraph.getLineForVertical(Float.intBitsToFloat((int) (range & 4294967295L)));
        float left = layout.getLineLeft(line);
        float x = Float.intBitsToFloat((int) (range >> 32));
        // Only x is tested against the line's span; y serves only to pick the line.
        if (left <= x) {
            return x <= layout.getLineRight(line);
        }
        return false;
    }

    public final long toRange(long position) {
        TransformContext inner = this.inner;
        if (inner != null && inner.isAttached()) {
            TransformContext outer = this.outer;
            if (outer != null && outer.isAttached()) {
                return inner.positionOf(outer, position);
            }
        }
        return position;
    }

    public final long fromRange(long position) {
        TransformContext inner = this.inner;
        if (inner != null && inner.isAttached()) {
            TransformContext outer = this.outer;
            if (outer != null && outer.isAttached()) {
                return outer.positionOf(inner, position);
            }
        }
        return position;
    }
}
