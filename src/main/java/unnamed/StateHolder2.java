/*
 * Implements cx4 by holding a single mutable n32 in state.
 */
package unnamed;

public final class StateHolder2 implements cx4 {

    public n32 state;
}
