/*
 * Fills a semantics sink for a toggle: the toggle state and the autofill value both follow
 * checked, and a click action bound to the same sink is registered.
 */
package unnamed;

import android.view.autofill.AutofillValue;

import java.lang.invoke.VarHandle;

// Semantics node for a toggleable control: exposes its on/off state, role,
// autofill value and a click action.
public final class ToggleNode extends BaseNode {
    public boolean checked;
    public UnaryFunction onCheckedChange;
    public ToggleStateHolder stateHolder;

    public ToggleNode(FlowHolder measure, SemanticsConfig content, boolean clearAndSetSemantics, boolean mergeDescendants, String etc, ListenerHolder onClickLabel, NoArgProducer role) {
        super(measure, content, clearAndSetSemantics, mergeDescendants, etc, onClickLabel, role);
    }

    @Override
    public final void applySemantics(Sink sink) {
        // checked true maps to On and false maps to Off; no third state is produced here.
        ToggleValue tv = checked ? ToggleValue.On : ToggleValue.Off;
        sink.add(SemanticsKeys.ToggleableState, tv);
        SemanticsKeyHolder sk = SemanticsKeys.Role;
        sink.add(sk, SemanticsRoles.INSTANCE);
        AutofillValueWrapper af = new AutofillValueWrapper(AutofillValue.forToggle(checked));
        sink.add(SemanticsKeys.Autofill, af);
        ActionHolder action = new ActionHolder(1);
        action.sink = sink;
        // Makes the sink assignment visible before the action is wrapped and handed on.
        VarHandle.storeStoreFence();
        SemanticsAction sa = new SemanticsAction(null, action);
        sink.add(SemanticsProperties.OnClick, sa);
    }
}
