/*
 * Builds a flow value from source, picked by switchField: 0 combines the first and second parts of
 * source.config, and any other value wraps all of it. source must be set before invoke, or reading
 * it throws NullPointerException.
 */
package unnamed;

public final class FlowSupplier implements NoArgProducer {
    public final int switchField;
    public FlowSource source;

    public FlowSupplier(int i) {
        this.switchField = i;
    }

    @Override
    public final Object invoke() {
        int i = this.switchField;
        FlowSource flowSource = this.source;
        switch (i) {
            case 0:
                return ApplicationModule.combine(new FlowPair[]{DpUtils.first(flowSource.config), DpUtils.second(flowSource.config)});
            default:
                // A disabled source returns FlowPairDefaults.e without reading config.
                return !flowSource.enabled ? FlowPairDefaults.e : ApplicationModule.wrap(DpUtils.all(flowSource.config));
        }
    }
}
