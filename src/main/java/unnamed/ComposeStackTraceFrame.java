/*
 * Value type for a frame identified by a group key and an optional group offset. The
 * sourceInformation constructor argument is not stored, so equality, hashing and toString use only
 * the key and the offset.
 */
package unnamed;

public final class ComposeStackTraceFrame {
    public final int groupKey;
    public final Integer groupOffset;

    public ComposeStackTraceFrame(int groupKey, RangeUtils sourceInformation, Integer groupOffset) {
        this.groupKey = groupKey;
        this.groupOffset = groupOffset;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ComposeStackTraceFrame)) {
            return false;
        }
        ComposeStackTraceFrame other = ((ComposeStackTraceFrame) obj);
        if (this.groupKey != other.groupKey) {
            return false;
        }
        if (!ColorKt.areEqual(null, null)) {
            return false;
        }
        if (!ColorKt.areEqual(this.groupOffset, other.groupOffset)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The middle term is a fixed 0, so key 5 with a null offset hashes to (5 * 31 + 0) * 31 +
        // 0 = 4805.
        int result = (Integer.hashCode(this.groupKey) * 31 + 0) * 31;
        Integer offset = this.groupOffset;
        return result + (offset != null ? offset.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ComposeStackTraceFrame(groupKey=" + this.groupKey + ", sourceInfo=" + null + ", groupOffset=" + this.groupOffset + ")";
    }
}
