/*
 * Computes a text size from an em multiplier, rejecting a non-em multiplier or an em font size,
 * and otherwise scaling either the given size or the 14 sp default.
 */
package unnamed;

public abstract class DefaultFontSize {
    public static final long DEFAULT_FONT_SIZE = TextUnitKt.sp(14);

    // Scales the font size by an em multiplier; an unspecified font size falls back to DEFAULT_FONT_SIZE.
    public static final long emToPx(long fontSize, long multiplier) {
        if (!TextUnitKt.isEm(multiplier)) {
            Errors.illegalArgument(StringConcat.concat("The multiplier must be in em, but was ", TextUnitKt.format(multiplier), "."));
            return 0L;
        }
        if (TextUnitKt.isEm(fontSize)) {
            Errors.error(StringConcat.concat("Cannot convert Em to Px when style.fontSize is Em (", TextUnitKt.format(fontSize), "). Please declare the style.fontSize with Sp units instead."));
            return 0L;
        }
        // A nonzero unit part keeps the unit of fontSize, so 20 sp with a 1.5 em multiplier gives
        // 30 sp.
        long unitBits = fontSize & 1095216660480L;
        if (unitBits != 0) {
            float value = TextUnitKt.value(multiplier);
            TextUnitKt.checkUnit(fontSize);
            return TextUnitKt.packFloat(value * TextUnitKt.value(fontSize), unitBits);
        }
        // With a zero unit part, the default is scaled instead, so a 2 em multiplier gives 28 sp.
        float value2 = TextUnitKt.value(multiplier);
        long defaultSize = DEFAULT_FONT_SIZE;
        TextUnitKt.checkUnit(defaultSize);
        return TextUnitKt.packFloat(TextUnitKt.value(defaultSize) * value2, 1095216660480L & defaultSize);
    }
}
