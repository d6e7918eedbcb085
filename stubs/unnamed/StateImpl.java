// Stand-in for Compose's SnapshotMutableState (what mutableStateOf makes) under every state-holder name the
// code reads: a value whose reads during composition are observed and whose writes recompose the readers.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public class StateImpl implements ComposeMutableState, MutableState, MutableStateHolder, MutableValue, BooleanState, StateValue {
    private Object value;
    final Set<RecomposeScopeBase> observers = new LinkedHashSet<>();

    public StateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        ComposeHost.recordRead(this);
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (Objects.equals(this.value, value)) return;
        this.value = value;
        ComposeHost.recordWrite(this);
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
