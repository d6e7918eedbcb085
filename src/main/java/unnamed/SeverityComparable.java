/*
 * Comparable whose compareTo ignores its argument and compares Severity.ERROR with itself,
 * returning 0 for every input.
 */
package unnamed;

public final class SeverityComparable implements Comparable<SeverityComparable> {
    @Override
    public final int compareTo(SeverityComparable other) {
        Severity severity = Severity.ERROR;
        return severity.compareTo(severity);
    }
}
