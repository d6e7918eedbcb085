// Stand-in for Compose's MutableState under the name BooleanState.
package unnamed;

public interface BooleanState {
    Object getValue();

    void setValue(Object value);
}
