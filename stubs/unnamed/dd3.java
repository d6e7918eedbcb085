// Stand-in for Compose's State (R8 name) under the name dd3.
package unnamed;

public interface dd3 {
    Object getValue();

}
