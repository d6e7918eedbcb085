/*
 * Groups the inputs of one text layout into an immutable value. It has field-by-field equals, a
 * matching hashCode and a readable toString.
 */
package unnamed;

import java.util.List;

public final class TextLayoutInput {
   public final TextContent text;
   public final TextStyleSpec style;
   public final List placeholders;
   public final int maxLines;
   public final boolean softWrap;
   public final int overflow;
   public final DensityProvider density;
   public final LayoutDirectionKind layoutDirection;
   public final FontResolver fontFamilyResolver;
   public final long constraints;

   public TextLayoutInput(TextContent text, TextStyleSpec style, List placeholders, int maxLines, boolean softWrap, int overflow, DensityProvider density, LayoutDirectionKind layoutDirection, FontResolver fontFamilyResolver, long constraints) {
      this.text = text;
      this.style = style;
      this.placeholders = placeholders;
      this.maxLines = maxLines;
      this.softWrap = softWrap;
      this.overflow = overflow;
      this.density = density;
      this.layoutDirection = layoutDirection;
      this.fontFamilyResolver = fontFamilyResolver;
      this.constraints = constraints;
   }

   @Override
   public final boolean equals(Object other) {
      // A reference match returns true at once. Otherwise every field must match: object fields
      // through CoreUtils.areEqual, layoutDirection by identity, and constraints through
      // ConstraintsUtils.isEqual.
      if (this != other) {
         if (other instanceof TextLayoutInput) {
            TextLayoutInput input = (TextLayoutInput)other;
            if (CoreUtils.areEqual(this.text, input.text) && CoreUtils.areEqual(this.style, input.style) && CoreUtils.areEqual(this.placeholders, input.placeholders) && this.maxLines == input.maxLines && this.softWrap == input.softWrap && this.overflow == input.overflow && CoreUtils.areEqual(this.density, input.density) && this.layoutDirection == input.layoutDirection && CoreUtils.areEqual(this.fontFamilyResolver, input.fontFamilyResolver) && ConstraintsUtils.isEqual(this.constraints, input.constraints)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   /**
    * Folds the fields in declaration order with multiplier 31, using helpers for style, softWrap
    * and overflow. It calls hashCode directly on text, placeholders, density, layoutDirection and
    * fontFamilyResolver, so these must be non-null.
    */
   @Override
   public final int hashCode() {
      int result = this.text.hashCode() * 31;
      int withStyle = SharedHelpers.hashAdd(this.style, result, 31);
      int withSoftWrap = SharedHelpers.hashAddBoolean(((this.placeholders.hashCode() + withStyle) * 31 + this.maxLines) * 31, 31, this.softWrap);
      int withOverflow = IntUtils.mixHash(this.overflow, withSoftWrap, 31);
      int withDensity = (this.density.hashCode() + withOverflow) * 31;
      int withDirection = (this.layoutDirection.hashCode() + withDensity) * 31;
      int withResolver = (this.fontFamilyResolver.hashCode() + withDirection) * 31;
      return Long.hashCode(this.constraints) + withResolver;
   }

   /**
    * overflow and constraints are formatted by helpers rather than printed as raw numbers.
    */
   @Override
   public final String toString() {
      String overflowText = ErrorLogger.overflowToString(this.overflow);
      String constraintsText = ConstraintsUtils.format(this.constraints);
      return "TextLayoutInput(text=" + this.text + ", style=" + this.style + ", placeholders=" + this.placeholders + ", maxLines=" + this.maxLines + ", softWrap=" + this.softWrap + ", overflow=" + overflowText + ", density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", fontFamilyResolver=" + this.fontFamilyResolver + ", constraints=" + constraintsText + ")";
   }
}
