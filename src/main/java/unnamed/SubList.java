/*
 * Read-only view of a range of another ReadOnlyList that stores only the parent, the start offset
 * and the size. Element reads go through to the parent at the shifted index. Nested sublists are
 * rebased onto the same parent instead of wrapping this view.
 */
package unnamed;

import java.util.List;

/**
 * A view of the range [fromIndex, toIndex) of another list.
 */
public final class SubList extends ReadOnlyList {
    public final ReadOnlyList list;
    public final int fromIndex;
    public final int size;

    public SubList(ReadOnlyList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.fromIndex = fromIndex;
        // The range is checked against the parent's size when the view is built, and the size is
        // fixed from then on.
        FileLoader.checkRangeIndexes(fromIndex, toIndex, list.getSize());
        this.size = toIndex - fromIndex;
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public final Object get(int n) {
        // The index is checked against this view's size, not the parent's, before it is shifted by
        // fromIndex.
        FileLoader.checkElementIndex(n, this.size);
        return this.list.get(this.fromIndex + n);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        FileLoader.checkRangeIndexes(fromIndex, toIndex, this.size);
        // For example, a view starting at parent index 2, asked for the range 1 to 3, becomes
        // parent range 3 to 5.
        return new SubList(this.list, fromIndex + this.fromIndex, toIndex + this.fromIndex);
    }
}
