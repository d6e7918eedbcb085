/*
 * Single-method interface exposing an int size().
 */
package unnamed;

public interface Sized {
    int size();
}
