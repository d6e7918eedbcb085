// Stand-in for Compose's MutableState under the name ComposeMutableState.
package unnamed;

public interface ComposeMutableState extends ComposeState {
    Object getValue();

    void setValue(Object value);
}
