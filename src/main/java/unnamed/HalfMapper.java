/*
 * The mapped half is moved back to its original position, and the other half of the result is
 * always zero.
 */
package unnamed;

/** Applies {@code mapper} to the high (cases 0 and 2) or low 32 bits of a packed pair of ints. */
public final class HalfMapper extends LambdaBase implements UnaryFunction {
    public final int half;
    public final UnaryFunction mapper;

    public HalfMapper(int half, UnaryFunction mapper) {
        super(1);
        this.half = half;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        int half = this.half;
        UnaryFunction mapper = this.mapper;
        switch (half) {
            case 0:
                // For value 0x0000000500000007 and a mapper that adds one, the high half 5 becomes
                // 6. The result is 6 shifted left by 32, and the low 7 is dropped.
                return PackedIntsBox.box((long) ((Number) mapper.invoke((int) (((PackedInts) obj).value >> 32))).intValue() << 32);
            case 1:
                // Masking the mapped int stops sign extension: a result of -1 becomes 0xFFFFFFFF
                // in the low half rather than all ones across the long.
                return PackedIntsBox.box(((Number) mapper.invoke((int) (((PackedInts) obj).value & 4294967295L))).intValue() & 4294967295L);
            case 2:
                return PackedIntsBox.box((long) ((Number) mapper.invoke((int) (((PackedInts) obj).value >> 32))).intValue() << 32);
            default:
                return PackedIntsBox.box(((Number) mapper.invoke((int) (((PackedInts) obj).value & 4294967295L))).intValue() & 4294967295L);
        }
    }
}
