/*
 * Small mutable cell record with row-number arithmetic. toString prints rowNumber|value only when
 * id is 1.
 */
package unnamed;

public final class GridCell {
    public int start;
    public int end;
    public int bucket;
    public int value;
    public int rowNumber;
    public final int id;

    public GridCell(int id) {
        this.id = id;
    }

    public boolean isValidRowNumber(int val) {
        // % and * bind left to right. For example, val 4 gives 4 % 3 * 3 = 3, so bucket must be 3,
        // and val -1 is always rejected.
        return val != -1 && this.bucket == val % 3 * 3;
    }

    public void updateRowNumber() {
        // For example, value 65 and bucket 7 give 65 / 30 * 3 = 6 plus 7 / 3 = 2, so rowNumber is
        // 8.
        int rowGroup = this.value / 30 * 3;
        this.rowNumber = this.bucket / 3 + rowGroup;
    }

    @Override
    public String toString() {
        switch (id) {
            case 1:
                return this.rowNumber + "|" + this.value;
            default:
                return super.toString();
        }
    }
}
