// Stand-in for Compose's derivedStateOf state: each read works the value out again from its calculation, so the
// states the calculation reads are observed by whoever reads this one.
package unnamed;

public final class DerivedStateImpl extends StateImpl {
    private final Object calculation;

    public DerivedStateImpl(Object calculation) {
        super(null);
        this.calculation = calculation;
    }

    @Override
    public Object getValue() {
        return ComposeCalls.invoke(calculation);
    }

    @Override
    public void setValue(Object value) {
        throw new IllegalStateException("a derived state cannot be written");
    }
}
