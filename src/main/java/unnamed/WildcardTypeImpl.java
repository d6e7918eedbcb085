/*
 * Reflection WildcardType with at most one upper and one lower bound. A null upper bound is
 * reported as Object, and a null lower bound as an empty array, so STAR, with both null, reports
 * the same bounds as an unbounded wildcard. equals and hashCode both work on these reported
 * arrays, so an instance can equal any WildcardType with the same bounds.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;

public final class WildcardTypeImpl implements WildcardType, Type {

    public final Type upperBound;

    public final Type lowerBound;

    public static final WildcardTypeImpl STAR = new WildcardTypeImpl(null, null);

    public WildcardTypeImpl(Type upperBounds, Type lowerBounds) {
        this.upperBound = upperBounds;
        this.lowerBound = lowerBounds;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof WildcardType) {
            // Because the reported arrays are compared, STAR and an instance whose upper bound is
            // Object.class are equal: both report [Object] and [].
            if (Arrays.equals(getUpperBounds(), ((WildcardType) other).getUpperBounds())
                    && Arrays.equals(getLowerBounds(), ((WildcardType) other).getLowerBounds())) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public final Type[] getLowerBounds() {
        Type lowerBounds = this.lowerBound;
        Type[] typeArr;
        // A new array is built on every call, so callers can change it without affecting this
        // object.
        if (lowerBounds == null) {
            typeArr = new Type[0];
        } else {
            typeArr = new Type[]{lowerBounds};
        }
        return typeArr;
    }

    @Override
    public final String getTypeName() {
        StringBuilder sb;
        Type lowerBound = this.lowerBound;
        String lowerBoundString;
        // A lower bound takes precedence: when both bounds are set, only the "? super" form is
        // produced.
        if (lowerBound != null) {
            sb = new StringBuilder();
            sb.append("? super ");
            lowerBoundString = LineUtils.K(lowerBound);
            sb.append(lowerBoundString);
            lowerBoundString = sb.toString();
        } else {
            Type upperBound = this.upperBound;
            // When ColorKt.u(upperBound, Object.class) returns true, or the upper bound is null,
            // the name is plain "?".
            if (upperBound != null && !ColorKt.u(upperBound, Object.class)) {
                sb = new StringBuilder();
                sb.append("? extends ");
                lowerBoundString = LineUtils.K(upperBound);
                sb.append(lowerBoundString);
                lowerBoundString = sb.toString();
            } else {
                lowerBoundString = "?";
            }
        }
        return lowerBoundString;
    }

    @Override
    public final Type[] getUpperBounds() {
        Type upperBound = this.upperBound;
        Type upperBound2;
        if (upperBound == null) {
            upperBound2 = Object.class;
        } else {
            upperBound2 = upperBound;
        }
        return new Type[]{upperBound2};
    }

    @Override
    public final int hashCode() {
        // Uses the same reported arrays as equals, so equal instances get equal hash codes.
        return Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
