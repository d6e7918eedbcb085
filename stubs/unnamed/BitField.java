// Stand-in for zxing's com.google.zxing.common.BitArray (a final class) under the name BitField, with its size in a
// public field; hands on to the BitArray it holds.
package unnamed;

import com.google.zxing.common.BitArray;

public final class BitField {
    public final BitArray bits;
    public final int size;

    public BitField(BitArray bits) {
        this.bits = bits;
        this.size = bits.getSize();
    }

    public boolean get(int i) {
        return bits.get(i);
    }
}
