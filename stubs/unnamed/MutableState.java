// Stand-in for Compose's MutableState under the name MutableState.
package unnamed;

public interface MutableState extends ReadableState {
    Object getValue();

    void setValue(Object value);
}
