// Stand-in for Compose's MutableState under the name MutableStateHolder.
package unnamed;

public interface MutableStateHolder extends BooleanStateHolder {
    Object getValue();

    void setValue(Object value);
}
