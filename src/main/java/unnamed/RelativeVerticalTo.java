/*
 * Holds a vertical offset that is compared, hashed and printed by dy alone; the flags go only to
 * RelativeBase.
 */
package unnamed;

public final class RelativeVerticalTo extends RelativeBase {
  public float dy;
  public RelativeVerticalTo(int flags) {
    super(flags);
  }
  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    if (!(obj instanceof RelativeVerticalTo)) return false;

    // Float.equals compares bit patterns, so NaN equals NaN while 0.0f and -0.0f differ.
    if (!java.lang.Float.valueOf(dy).equals(java.lang.Float.valueOf(((RelativeVerticalTo) obj).dy)))
      return false;
    return true;
  }
  @Override public int hashCode() {
    return java.lang.Float.hashCode(dy);
  }
  @Override public String toString() {
    return "RelativeVerticalTo(dy=" + dy + ")";
  }
}
