/*
 * Holds an int table sized to the length of EnumUtils.valuesOf(3), with slot 0 set to 1 and every
 * other slot left at 0.
 */
package unnamed;

public abstract class OrdinalMap {
    public static final int[] mapping;

    static {
        int[] iArr = new int[EnumUtils.valuesOf(3).length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        mapping = iArr;
    }
}
