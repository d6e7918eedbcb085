// Stand-in for Compose's MutableState under the name BooleanStateHolder.
package unnamed;

public interface BooleanStateHolder {
    Object getValue();

    void setValue(Object value);
}
