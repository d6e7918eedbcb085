// Stand-in for zxing's AI01weightDecoder (with AI01decoder and AbstractExpandedDecoder, package-private in
// com.google.zxing.oned.rss.expanded.decoders) under the name WeightedItemDecoder: a GTIN followed by a weight.
package unnamed;

public abstract class WeightedItemDecoder {
    public final Object information;
    public final Object generalDecoder;

    public WeightedItemDecoder(BitField information) {
        this.information = information;
        this.generalDecoder = new InputConnectionHelper(information);
    }

    public abstract String format() throws DecodeException;

    /** Writes the weight's application identifier. */
    public abstract void appendPart(int weight, StringBuilder builder);

    /** The weight value to write after the identifier. */
    public abstract int extractIndex(int weight);

    /** Writes "(01)9", twelve GTIN digits from four 10-bit blocks at currentPos, and the check digit. */
    public final void appendCompressedGtin(int currentPos, StringBuilder builder) {
        builder.append("(01)");
        int start = builder.length();
        builder.append('9');
        for (int i = 0; i < 4; i++) {
            int block = number(currentPos + 10 * i, 10);
            if (block / 100 == 0) {
                builder.append('0');
            }
            if (block / 10 == 0) {
                builder.append('0');
            }
            builder.append(block);
        }
        int sum = 0;
        for (int i = 0; i < 13; i++) {
            int digit = builder.charAt(start + i) - '0';
            sum += (i & 1) == 0 ? 3 * digit : digit;
        }
        int check = 10 - sum % 10;
        builder.append(check == 10 ? 0 : check);
    }

    /** Writes the weight code, then the weight padded to six digits. */
    public final void appendCompressedWeight(StringBuilder builder, int currentPos, int weightSize) {
        int original = number(currentPos, weightSize);
        appendPart(original, builder);
        int weight = extractIndex(original);
        int divisor = 100000;
        for (int i = 0; i < 5; i++) {
            if (weight / divisor == 0) {
                builder.append('0');
            }
            divisor /= 10;
        }
        builder.append(weight);
    }

    private int number(int pos, int bits) {
        return InputConnectionHelper.extractNumber(pos, bits, (BitField) information);
    }
}
