/*
 * Holds a controller and a BooleanState; onStateChanged writes each incoming value into that
 * state.
 */
package unnamed;

public final class StateFragment extends BaseFragment implements ControllerHost, StateHost {
    public SuspendFunction2 controller;

    public BooleanState state;

	@Override
	public final void onStateChanged(StateValue value) {
		state.setValue(value);
	}
}
