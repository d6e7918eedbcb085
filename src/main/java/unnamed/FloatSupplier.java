/*
 * Single-method interface whose invoke takes no arguments and returns a primitive float.
 */
package unnamed;

public interface FloatSupplier {

    float invoke();

}
